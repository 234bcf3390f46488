package unnamed;

import java.util.Set;

/**
 * Runs one sign-in for an API client (ActionRunnable kind 9): callbacks hear the outcome, scopes
 * are the ones asked for, and connection is the sign-in service's client, disconnected once the
 * response has been handled.
 */
public final class SignInHandler {

    public final ClientCallbacks callbacks;
    public final RemoteClientBase connection;
    public final Set scopes;

    public SignInHandler(ClientCallbacks callbacks, RemoteClientBase connection, Set scopes) {
        this.callbacks = callbacks;
        this.connection = connection;
        this.scopes = scopes;
    }
}

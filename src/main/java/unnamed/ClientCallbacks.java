package unnamed;

import java.util.Set;

/**
 * The API client's side of a sign-in (ActionRunnable kind 9): it keeps the account accessor and
 * scopes, and accountClient (an AccountClient) gets them at once when ready is set. onFailure
 * keeps the failed outcome.
 */
public class ClientCallbacks {

    public AccountAccessor accessor;
    public Set scopes;
    public boolean ready;
    public Object accountClient;
    public ConnectionStatus failure;

    public void onFailure(ConnectionStatus status) {
        this.failure = status;
    }
}

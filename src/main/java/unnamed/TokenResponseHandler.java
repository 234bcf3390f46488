package unnamed;

/**
 * The end of a push service request of PushTokenManager, told apart by kind; only kind 1 is
 * used: the new push token was sent, and once the server took it, it is saved as the sent one so
 * the same token isn't sent again. A failed send saves nothing, so the next setToken retries.
 */
public final class TokenResponseHandler implements ChatListenerHandler {

    public final int kind;
    public final PushTokenManager manager;
    public final String token;

    public TokenResponseHandler(int kind, PushTokenManager manager, String token) {
        if (kind != 1) {
            throw new IllegalArgumentException("No push request end of kind " + kind);
        }
        this.kind = kind;
        this.manager = manager;
        this.token = token;
    }

    @Override
    public void onCompleted(Throwable error) {
        if (error == null) {
            manager.savedToken.set(token);
        }
    }
}

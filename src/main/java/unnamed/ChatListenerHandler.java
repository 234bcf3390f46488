package unnamed;

/**
 * Hears how a push service request ended (RequestClient.send), on the environment's handler:
 * error is null when the server took it, else what went wrong.
 */
public interface ChatListenerHandler {

    void onCompleted(Throwable error);
}

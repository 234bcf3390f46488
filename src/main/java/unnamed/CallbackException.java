package unnamed;

/**
 * Wraps what a result callback threw (ActionRunnable kind 4), so that the caller's thread sees the
 * callback's failure rather than the loader's.
 */
public final class CallbackException extends RuntimeException {

    public CallbackException(Throwable cause) {
        super("The result callback failed", cause);
    }
}

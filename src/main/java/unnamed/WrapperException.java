package unnamed;

/**
 * Checked exception that only carries another throwable as its cause.
 */
public final class WrapperException extends Exception {
    public WrapperException(Throwable cause) {
        super(cause);
    }
}

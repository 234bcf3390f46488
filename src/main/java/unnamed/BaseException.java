package unnamed;

/**
 * Checked exception base of ValidationException; StateRestorer receives it with the saved state
 * whose restore failed.
 */
public class BaseException extends Exception {
    public BaseException() {
    }

    public BaseException(String message) {
        super(message);
    }
}

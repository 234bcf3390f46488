package unnamed;

/**
 * Short status reply with a message, used by several VtexStoreService calls (checkUserExists,
 * createAddress, saveStyle, sendAccessKey, authenticateWithAccessKey) and read from
 * error bodies as well.
 */
public class ErrorResult {
    String message;
    /**
     * False when the reply has no success key.
     */
    boolean success;
    /**
     * Set by checkUserExists; false when the reply has no exists key.
     */
    boolean exists;
    /**
     * Set by checkUserExists for an account that was deleted; false when the key is absent.
     */
    boolean deleted;

    public final String getMessage() {
        return this.message;
    }

    public final boolean isSuccess() {
        return this.success;
    }

    public final boolean exists() {
        return this.exists;
    }

    public final boolean isDeleted() {
        return this.deleted;
    }
}

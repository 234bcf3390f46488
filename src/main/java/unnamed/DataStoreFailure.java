package unnamed;

/**
 * A data store's state once a read has failed: cause is the read's error.
 */
public final class DataStoreFailure implements DataStoreResult {

    public final Throwable cause;

    public DataStoreFailure(Throwable cause) {
        this.cause = cause;
    }
}

package unnamed;

/**
 * A data store's state once its data has been read: value is the data.
 */
public final class DataStoreSuccess implements DataStoreResult {

    public final Object value;

    public DataStoreSuccess(Object value) {
        this.value = value;
    }
}

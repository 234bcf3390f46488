package unnamed;

/**
 * A data store's state before its data has been read for the first time.
 */
public final class DataStoreUninitialized implements DataStoreResult {
}

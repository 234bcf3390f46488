package unnamed;

/**
 * The state of a data store as its flow gives it: DataStoreSuccess with the data,
 * DataStoreFailure with the read's error, DataStoreUninitialized before the first read and
 * DataStoreClosed after the store's scope ended.
 */
public interface DataStoreResult {
}

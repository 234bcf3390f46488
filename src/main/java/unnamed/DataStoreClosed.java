package unnamed;

/**
 * A data store's state after the scope it ran in has ended.
 */
public final class DataStoreClosed implements DataStoreResult {
}

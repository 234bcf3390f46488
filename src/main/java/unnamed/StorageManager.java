package unnamed;

/**
 * The reflection library's storage of lazy values and memoized functions: lock is held while a
 * value is computed, so each is computed once.
 */
public final class StorageManager {

    public final Object lock = new Object();
}

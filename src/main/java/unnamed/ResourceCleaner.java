package unnamed;

/**
 * Frees what a finished load held on to; does nothing when there is nothing to free.
 */
public interface ResourceCleaner {

    void cleanup();
}

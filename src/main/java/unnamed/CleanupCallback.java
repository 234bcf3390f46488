package unnamed;

/**
 * Cleanup to run once a CleanupReference's referent has been collected.
 */
public interface CleanupCallback {
    void cleanup();
}

package unnamed;

/**
 * Owns the log targets of an event source (logHub). ensureInitialized stops a log call made before
 * the hub was set up, instead of logging to targets that don't exist yet.
 */
public final class LogDispatcher {

    public final LogHub logHub;

    public LogDispatcher(LogHub logHub) {
        this.logHub = logHub;
    }

    public static void ensureInitialized(LogHub hub) {
        if (hub == null) {
            throw new IllegalStateException("Component not created");
        }
        if (!hub.initialized) {
            throw new IllegalStateException("Component not initialized");
        }
    }
}

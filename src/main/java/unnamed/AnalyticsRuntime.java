package unnamed;

/**
 * The running analytics component: its logger. checkInitialized stops a use of the logger before
 * it is set up.
 */
public final class AnalyticsRuntime {

    public AnalyticsLogger logger;

    public static void checkInitialized(AnalyticsLogger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
        if (!logger.initialized) {
            throw new IllegalStateException("Component not initialized");
        }
    }
}

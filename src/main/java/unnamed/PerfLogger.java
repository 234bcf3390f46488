/*
 * Process-wide logger created lazily under double-checked locking, which also makes sure the
 * ErrorHandler singleton exists.
 */
package unnamed;

import java.util.Locale;

public final class PerfLogger {

    /**
     * Volatile, so a thread that sees it as non-null also sees the fully built logger.
     */
    public static volatile PerfLogger instance;
    public boolean enabled;

    public static PerfLogger getInstance() {
        if (instance == null) {
            synchronized (PerfLogger.class) {
                if (instance == null) {
                    PerfLogger logger = new PerfLogger();
                    // Logging starts disabled, so every log method returns without doing any work
                    // until enabled is set.
                    logger.enabled = false;
                    // Nested lock on ErrorHandler.class, taken while the PerfLogger lock is held;
                    // any other code taking both locks must take them in this same order.
                    synchronized (ErrorHandler.class) {
                        if (ErrorHandler.instance == null) {
                            ErrorHandler.instance = new ErrorHandler(0);
                        }
                    }
                    instance = logger;
                }
            }
        }
        return instance;
    }

    public final void logVerbose(String format, Object... args) {
        if (this.enabled) {
            // Formatting runs only when enabled, so a format string that does not match its
            // arguments throws only in that state.
            String.format(Locale.ENGLISH, format, args);
        }
    }

    public final void logDebug(String format, Object... args) {
        if (this.enabled) {
            String.format(Locale.ENGLISH, format, args);
        }
    }

    public final void logInfo(String format, Object... args) {
        if (this.enabled) {
            String.format(Locale.ENGLISH, format, args);
        }
    }

    public final void logError(String format, Object... args) {
        if (this.enabled) {
            String.format(Locale.ENGLISH, format, args);
        }
    }

    public final void warn(String format, Object... args) {
        if (this.enabled) {
            String.format(Locale.ENGLISH, format, args);
        }
    }
}

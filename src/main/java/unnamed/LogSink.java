/*
 * Receives messages at a java.util.logging level, optionally with a throwable.
 */
package unnamed;

import java.util.logging.Level;

public interface LogSink {
    void log(Level level, String message);

    void logThrown(Level level, String message, Throwable thrown);
}

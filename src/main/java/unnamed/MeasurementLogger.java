package unnamed;

import android.util.Log;

/**
 * The log of the measurement service, by level; each level logs a message with an optional
 * argument under the "Measurement" tag.
 */
public final class MeasurementLogger {

    /** One log level. */
    public static final class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message, Object argument) {
            Log.println(priority, "Measurement", argument == null ? message : message + ": " + argument);
        }
    }

    public final Channel error = new Channel(Log.ERROR);
    public final Channel warning = new Channel(Log.WARN);
    public final Channel info = new Channel(Log.INFO);
}

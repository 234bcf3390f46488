package unnamed;

import android.util.Log;

/**
 * One level of a library's log (Logs.errorChannel, MeasurementLog's warn and verbose): each message
 * goes to the Android log at the channel's priority under its tag, with an optional argument after
 * it.
 */
public final class LogChannel {

    public final int priority;
    public final String tag;

    public LogChannel(int priority, String tag) {
        this.priority = priority;
        this.tag = tag;
    }

    public void log(String message) {
        log(message, null);
    }

    public void log(String message, Object argument) {
        Log.println(priority, tag, argument == null ? message : message + ": " + argument);
    }
}

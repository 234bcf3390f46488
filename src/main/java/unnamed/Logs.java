package unnamed;

import android.util.Log;

/**
 * The log channels of the SDK whose failures ActionRunnable kind 0 reports (a failed activity
 * launch); Logger writes its entries to errorChannel.
 */
public final class Logs {

    public static final LogChannel errorChannel = new LogChannel(Log.ERROR, "Logs");

    private Logs() {
    }
}

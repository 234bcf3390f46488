package unnamed;

import android.util.Log;

/**
 * The log of the measurement core (MeasurementCore.log), by level, under the "Measurement" tag.
 */
public final class MeasurementLog {

    public final LogChannel error = new LogChannel(Log.ERROR, "Measurement");
    public final LogChannel warn = new LogChannel(Log.WARN, "Measurement");
    public final LogChannel verbose = new LogChannel(Log.VERBOSE, "Measurement");
}

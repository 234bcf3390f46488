package unnamed;

import android.content.Context;

/**
 * The measurement service of the app: its context and its logger. checkInitialized throws when a
 * part is used before it was made.
 */
public final class MeasurementService {
    public final Context context;
    public final MeasurementLogger logger;

    public MeasurementService(Context context, MeasurementLogger logger) {
        this.context = context;
        this.logger = logger;
    }

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}

package unnamed;

import android.content.Context;

/**
 * The core of the analytics library's measurement service as the merged code uses it: its log, its
 * worker thread and the client of the remote measurement service, made on first use.
 * checkInitialized throws when a part is used before it was made.
 */
public final class MeasurementCore {

    public final Context context;
    public final MeasurementLog log = new MeasurementLog();
    public final MeasurementWorker worker = new MeasurementWorker();
    private ServiceClient serviceClient;

    public MeasurementCore(Context context) {
        this.context = context;
    }

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public synchronized ServiceClient getServiceClient() {
        if (serviceClient == null) {
            serviceClient = new ServiceClient(this);
        }
        return serviceClient;
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The app side of the measurement service: the listeners added (pairs of listener and proxy), the
 * bound service (null until bound) and the work queued until then.
 */
public final class MeasurementClient {

    public final List listeners = new ArrayList();
    public Service service;
    public final List<Runnable> pending = new ArrayList<>();

    /** Runs the task now when the service is bound, otherwise once it is. */
    public synchronized void enqueue(Runnable task) {
        if (service != null) {
            task.run();
        } else {
            pending.add(task);
        }
    }

    /** Binds the service and runs the queued work. */
    public synchronized void attach(Service service) {
        this.service = service;
        for (Runnable task : pending) {
            task.run();
        }
        pending.clear();
    }

    /** The bound measurement service. */
    public interface Service {
        void registerOnMeasurementEventListener(EventListenerProxy proxy) throws android.os.RemoteException;
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The measurement core's client of the remote measurement service (ActionRunnable kinds 12, 14 and
 * 15). All of it runs on the worker thread: work is run at once while a service is attached and
 * queued until then; processQueue runs the queued work, with or without a service. retryExecutor
 * times a reconnection after a failed one.
 */
public final class ServiceClient {

    public final MeasurementCore core;
    public RemoteService service;
    public ScheduledExecutorService retryExecutor;
    public long attachedAtMillis;
    private final List<Runnable> queue = new ArrayList<>();

    public ServiceClient(MeasurementCore core) {
        this.core = core;
    }

    public void assertOnWorker() {
        MeasurementCore.checkInitialized(core.worker);
        core.worker.assertOnWorker();
    }

    /** Throws while the client has no core to work for. */
    public void assertActive() {
        MeasurementCore.checkInitialized(core);
    }

    public boolean isConnected() {
        assertOnWorker();
        return service != null;
    }

    public RequestInfo buildRequest(boolean withInstanceId) {
        return new RequestInfo(core.context.getPackageName(), withInstanceId);
    }

    public void runOrQueue(Runnable task) {
        assertOnWorker();
        if (isConnected()) {
            task.run();
        } else {
            queue.add(task);
        }
    }

    public void onServiceAttached() {
        assertOnWorker();
        attachedAtMillis = System.currentTimeMillis();
    }

    public void processQueue() {
        assertOnWorker();
        List<Runnable> tasks = new ArrayList<>(queue);
        queue.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }
}

package unnamed;

/**
 * Measurement work handed to an executor, told apart by kind: 14 (target the ActionRunnable of kind
 * 15 that lost the service) is the retry after the delay; it goes back to the worker thread and
 * runs the client's queued work there. Kind 15, which DelayedCallback posts, isn't written: what it
 * does its use doesn't show, so it fails like any unknown kind.
 */
public final class IndexedRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public IndexedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 14) {
            ServiceClient client = ((ServiceConnectionHandler) ((ActionRunnable) target).owner).client;
            MeasurementWorker worker = client.core.worker;
            MeasurementCore.checkInitialized(worker);
            worker.post(client::processQueue);
            return;
        }
        throw new IllegalStateException("No work of kind " + kind);
    }
}

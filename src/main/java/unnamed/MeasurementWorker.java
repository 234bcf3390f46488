package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The measurement core's own thread ("Measurement Worker"): post runs work there in order, and
 * assertOnWorker throws when called from any other thread.
 */
public final class MeasurementWorker {

    private volatile Thread thread;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread worker = new Thread(task, "Measurement Worker");
        thread = worker;
        return worker;
    });

    public void post(Runnable task) {
        executor.execute(task);
    }

    public void assertOnWorker() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}

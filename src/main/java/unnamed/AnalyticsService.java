package unnamed;

import java.util.concurrent.Executor;

/**
 * The analytics entry point TypedHolder3's EventInterceptor role logs through: runtime (null before
 * the component starts) and the worker the logging is moved to.
 */
public final class AnalyticsService {

    public AnalyticsRuntime runtime;
    private final Worker scheduler;

    public AnalyticsService(AnalyticsRuntime runtime, Executor worker) {
        this.runtime = runtime;
        this.scheduler = worker::execute;
    }

    public Worker getScheduler() {
        return scheduler;
    }

    /** Runs work off the calling thread. */
    public interface Worker {
        void runOnWorker(Runnable task);
    }
}

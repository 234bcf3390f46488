package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The Scheduler that runs each task on one shared background thread, in the order given.
 */
public final class SchedulerImpl implements Scheduler {

    public final Executor executor;

    public SchedulerImpl() {
        this(Executors.newSingleThreadExecutor());
    }

    public SchedulerImpl(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void schedule(Runnable task) {
        executor.execute(task);
    }
}

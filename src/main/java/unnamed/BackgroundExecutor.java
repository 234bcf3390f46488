package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared background threads work is handed to. The priority is the caller's hint; all work
 * runs on the same cached pool.
 */
public final class BackgroundExecutor {

    public static final ExecutorService POOL = Executors.newCachedThreadPool();

    private BackgroundExecutor() {
    }

    public static void submit(int priority, Runnable task) {
        POOL.execute(task);
    }
}

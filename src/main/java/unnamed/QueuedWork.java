package unnamed;

import android.os.Handler;

/**
 * Work that runs on the thread of its own queue: DispatchRunnable's default kind posts it there as
 * QueuedTask kind 21.
 */
public final class QueuedWork {

    public final Handler queue;
    public final Runnable work;

    public QueuedWork(Handler queue, Runnable work) {
        this.queue = queue;
        this.work = work;
    }
}

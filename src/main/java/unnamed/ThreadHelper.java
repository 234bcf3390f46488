package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the per-user tasks started after a sign-in or sign-up (ThreadTask) one after another on
 * one background thread, and keeps what they set: the contact the app's messaging knows the
 * signed-in user by (a contact field id and the user id). resetAll, when the session is lost,
 * drops the tasks not yet run and forgets the contact.
 */
public final class ThreadHelper {

    private static ExecutorService executor = Executors.newSingleThreadExecutor();

    /** The contact field the user is identified under, or 0 when nobody is identified. */
    public static volatile int contactFieldId;
    /** The signed-in user's value of that field (the user id), or null. */
    public static volatile String contact;

    private ThreadHelper() {
    }

    /** Queues the tasks in order. */
    public static synchronized void run(ThreadTask... tasks) {
        for (ThreadTask task : tasks) {
            executor.execute(task);
        }
    }

    /** Drops the queued tasks and forgets the identified contact (sign-out, lost session). */
    public static synchronized void resetAll() {
        executor.shutdownNow();
        executor = Executors.newSingleThreadExecutor();
        contactFieldId = 0;
        contact = null;
        executor.execute(new ThreadTask(0, null, 1));
    }
}

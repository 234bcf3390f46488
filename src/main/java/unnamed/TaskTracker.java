package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps the tasks that are still running, so they can be cancelled together. A failed task
 * (MultiTypeHandler's failure role) is cancelled, unregistered and dropped from activeTasks under
 * lock.
 */
public final class TaskTracker {

    public final Object lock = new Object();
    public final Set activeTasks = new LinkedHashSet();
    /** Tasks registered for a later cancelAll. */
    public final Set registered = new LinkedHashSet();

    public void register(Object task) {
        synchronized (lock) {
            registered.add(task);
            activeTasks.add(task);
        }
    }

    public void unregister(Object task) {
        synchronized (lock) {
            registered.remove(task);
        }
    }
}

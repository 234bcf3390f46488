package unnamed;

import java.util.HashMap;
import java.util.concurrent.Executor;

/**
 * Listeners of one event source, each with the executor its events are delivered on
 * (ResponseHandler kind 8 copies the map under its lock and posts the event to every executor).
 */
public final class ListenerRegistry {

    /** listener -> Executor; guarded by itself. */
    public final HashMap listeners = new HashMap();

    public void add(Object listener, Executor executor) {
        synchronized (listeners) {
            listeners.put(listener, executor);
        }
    }

    public void remove(Object listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }
}

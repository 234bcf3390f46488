package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;

/**
 * The event bus behind ActionRunnable kind 1 (its background poster): executor runs the poster, and
 * invoke calls the subscriber method of one queued event with that event. A subscriber that throws
 * has its exception rethrown, wrapped, on the executor's thread.
 */
public final class EventDispatcher {

    public final ExecutorService executor;

    public EventDispatcher(ExecutorService executor) {
        this.executor = executor;
    }

    public void invoke(QueuedEvent pending) {
        EventSubscription subscription = pending.subscription;
        try {
            subscription.method.invoke(subscription.subscriber, pending.event);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Invoking subscriber failed", e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Unexpected exception", e);
        }
    }
}

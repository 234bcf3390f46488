package unnamed;

import java.lang.reflect.Method;

/**
 * One subscriber method registered for an event type: the method to call with the event, and
 * the event type it takes.
 */
public final class EventSubscription {
    public final Method method;
    public final Class<?> eventType;
    /** The object whose method is called; null for a static method. */
    public Object subscriber;

    public EventSubscription(Method method, Class<?> eventType) {
        this.method = method;
        this.eventType = eventType;
    }

    public EventSubscription(Object subscriber, Method method, Class<?> eventType) {
        this(method, eventType);
        this.subscriber = subscriber;
    }
}

package unnamed;

/**
 * An event waiting in a poster's queue (ActionRunnable kind 1) with the subscription it goes to.
 * obtain makes a new entry each time; no pool of spent entries is kept.
 */
public final class QueuedEvent {

    public final EventSubscription subscription;
    public final Object event;

    private QueuedEvent(EventSubscription subscription, Object event) {
        this.subscription = subscription;
        this.event = event;
    }

    public static QueuedEvent obtain(EventSubscription subscription, Object event) {
        return new QueuedEvent(subscription, event);
    }
}

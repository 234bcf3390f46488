package unnamed;

/**
 * Delivers one event to one subscriber: the poster queues the subscription and subscriber and
 * hands them on, on whatever thread the poster stands for.
 */
public interface EventPoster {
    void deliver(EventSubscription callback, Object subscriber);
}

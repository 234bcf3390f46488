package unnamed;

/**
 * Something a click stops: ClickDispatcher2's default kind calls cancel.
 */
public interface Cancellable {

    void cancel();
}

package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The store's marketing event tracker (personalised recommendations): the screens report the
 * category path a shopper browses, the text they search and the products they put in the bag. The
 * screens report only once MyApplication.initialized is set. The events are kept in order, newest
 * last, so what was reported can be read back.
 */
public final class EventTracker {

    private static final EventTracker INSTANCE = new EventTracker();

    /** One reported event: its kind ("category", "search", "cart") and what it carried. */
    public static final class Event {
        public final String kind;
        public final Object value;

        Event(String kind, Object value) {
            this.kind = kind;
            this.value = value;
        }
    }

    private final List<Event> events = new ArrayList<>();

    private EventTracker() {
    }

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    /** The category path being browsed, such as "Mujer/Vestidos". */
    public synchronized void trackCategory(String categoryPath) {
        events.add(new Event("category", categoryPath));
    }

    /** The text of a search that was run. */
    public synchronized void trackSearch(String searchTerm) {
        events.add(new Event("search", searchTerm));
    }

    /** The products just put in the bag (the adapters' tracked-product entries). */
    public synchronized void track(List cartItems) {
        events.add(new Event("cart", new ArrayList<>(cartItems)));
    }

    /** The same report as track, under the name ProductAdapter calls. */
    public void logAddToCart(List cartItems) {
        track(cartItems);
    }

    /** What was reported so far, oldest first. */
    public synchronized List<Event> getEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }
}

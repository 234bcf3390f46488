package unnamed;

import java.util.List;

/**
 * Reply of getAvailableEvents: the store's events that still have places, as EventDetailFragment
 * reads them (an event's id is that of its "Evento" notice).
 */
public class AvailableEventsResponse {
    List<AvailableEventsResponse.Event> events;

    /** Null when the reply has no events key. */
    public final List<AvailableEventsResponse.Event> getEvents() {
        return this.events;
    }

    /** One event and the places it has left. */
    public static class Event {
        String id;
        int placesLeft;

        public final String getId() {
            return this.id;
        }

        public final int getPlacesLeft() {
            return this.placesLeft;
        }
    }
}

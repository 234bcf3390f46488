package unnamed;

/**
 * Reply of getAvailableEvents. No caller reads its body, so no fields are mapped.
 */
public class AvailableEventsResponse {
}

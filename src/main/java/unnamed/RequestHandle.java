package unnamed;

/**
 * Marks a handle to a request in flight, as passed to the code that completes it.
 */
public interface RequestHandle {
}

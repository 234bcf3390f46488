package unnamed;

/**
 * Something that receives named events with a value, such as a lifecycle change.
 */
public interface EventOwner {
    void onEvent(String name, Object value);
}

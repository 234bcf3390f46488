package unnamed;

/**
 * Time source of a ComponentBundle's session.
 */
public interface SessionClock {
    long now();
}

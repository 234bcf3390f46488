package unnamed;

/**
 * Takes one value handed over later on another thread (ActionRunnable kind 7).
 */
public interface ValueConsumer {

    void accept(Object value);
}

package unnamed;

/**
 * A listener kept by an ObserverRegistry.
 */
public interface RegisteredListener {
}

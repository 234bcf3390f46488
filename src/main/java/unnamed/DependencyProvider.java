package unnamed;

/**
 * Provides one dependency of a component graph each time it is asked.
 */
public interface DependencyProvider {
    Object get();
}

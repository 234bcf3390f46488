package unnamed;

/**
 * Gives an instance (a context, a component) when asked.
 */
public interface InstanceProvider {

    Object get();
}

package unnamed;

/**
 * A cache of the reflection library: the value stored for key, computed by computation the first
 * time the key is asked for.
 */
public interface ComputeFunction {

    Object computeIfAbsent(Object key, ComputeKey computation);
}

package unnamed;

/**
 * A one-argument function: computes a value from its input (the caches' compute step, the
 * activity callbacks of DispatchRunnable, ObfuscatedHolder's Mapper role).
 */
public interface ComputeValue {

    Object invoke(Object input);
}

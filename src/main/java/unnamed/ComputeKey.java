package unnamed;

/**
 * A computation without arguments that the reflection library's caches run once for a key
 * (MemoizedNotNullCache.computeIfAbsent) and its lazy values run on first read.
 */
public interface ComputeKey {

    Object invoke();
}

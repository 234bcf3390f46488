package unnamed;

/**
 * Member-less marker of the reflection library's caches whose values are never null
 * (MemoizedNotNullCache).
 */
public interface CacheMarker {
}

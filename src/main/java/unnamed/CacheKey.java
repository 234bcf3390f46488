package unnamed;

/**
 * A key of the image library's disk cache. Two keys name the same entry when they are equal, so
 * every key has its equals and hashCode.
 */
public interface CacheKey {
}

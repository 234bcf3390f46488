package unnamed;

/**
 * One way of loading a request's data that the image library found for its model; sourceKey names
 * the data it loads in the disk cache.
 */
public final class FetchRequest {

    public final CacheKey sourceKey;

    public FetchRequest(CacheKey sourceKey) {
        this.sourceKey = sourceKey;
    }
}

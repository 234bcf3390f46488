package unnamed;

import java.util.Objects;

/**
 * The disk cache's key of a source's data as it was fetched: the source's key and the request's
 * signature.
 */
public final class SourceCacheKey implements CacheKey {

    private final CacheKey sourceKey;
    private final CacheKey signature;

    public SourceCacheKey(CacheKey sourceKey, CacheKey signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SourceCacheKey)) {
            return false;
        }
        SourceCacheKey key = (SourceCacheKey) other;
        return sourceKey.equals(key.sourceKey) && signature.equals(key.signature);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sourceKey, signature);
    }
}

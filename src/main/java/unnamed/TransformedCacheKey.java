package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.util.Objects;

/**
 * The disk cache's key of a resource after its transformation: the source's key and signature, the
 * size, the transformation, the resource's class and the options. The array pool is the one the
 * library writes keys' bytes through.
 */
public final class TransformedCacheKey implements CacheKey {

    private final ArrayPool arrayPool;
    private final CacheKey sourceKey;
    private final CacheKey signature;
    private final int width;
    private final int height;
    private final ResourceTransformer transformer;
    private final Class resourceClass;
    private final Options options;

    public TransformedCacheKey(ArrayPool arrayPool, CacheKey sourceKey, CacheKey signature, int width, int height,
            ResourceTransformer transformer, Class resourceClass, Options options) {
        this.arrayPool = arrayPool;
        this.sourceKey = sourceKey;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.transformer = transformer;
        this.resourceClass = resourceClass;
        this.options = options;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TransformedCacheKey)) {
            return false;
        }
        TransformedCacheKey key = (TransformedCacheKey) other;
        return width == key.width && height == key.height && sourceKey.equals(key.sourceKey)
                && signature.equals(key.signature) && Objects.equals(transformer, key.transformer)
                && resourceClass.equals(key.resourceClass) && options.equals(key.options);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sourceKey, signature, width, height, transformer, resourceClass, options);
    }
}

package unnamed;

import android.content.Context;

import com.bumptech.glide.load.Options;

/**
 * The image library's decode job as MultiTypeHolder reads it when a resource is decoded: where it
 * decodes (decodeContext, context), for which size and options, the source's key and the
 * request's signature, its disk cache strategy, and the resource it is to write to the cache.
 */
public final class DecodeTask {

    public DecodeContext decodeContext;
    public Context context;
    public int width;
    public int height;
    public Options options;
    public CacheKey sourceKey;
    public CacheKey signature;
    public CacheStrategy cacheStrategy;
    public final PendingEncode pendingEncode = new PendingEncode();
}

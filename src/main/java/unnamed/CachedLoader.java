package unnamed;

/**
 * A loader that answers from its cache first and keeps what it loads there (TypedHolder3's loader
 * factory role). The kind is the caller's (1).
 */
public final class CachedLoader implements DataLoader {

    public final int kind;
    public final LoaderCache cache;

    public CachedLoader(int kind, LoaderCache cache) {
        this.kind = kind;
        this.cache = cache;
    }

    public Object getCached(Object key) {
        return cache.get(key);
    }

    public void putCached(Object key, Object value) {
        cache.put(key, value);
    }
}

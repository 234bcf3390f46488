package unnamed;

import android.util.LruCache;

/**
 * The results of a loader kept by key, the most recently used size entries at most (TypedHolder3
 * tag 16 makes one of 13).
 */
public final class LoaderCache extends LruCache<Object, Object> {

    public LoaderCache(int size) {
        super(size);
    }
}

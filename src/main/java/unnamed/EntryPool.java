package unnamed;

import com.bumptech.glide.util.LruCache;
import java.util.ArrayDeque;

public final class EntryPool extends LruCache {

    public EntryPool(long j) {
        super(j);
    }

    // Puts the released entry back into the shared pool.
    @Override
    public final void onItemEvicted(Object obj, Object obj2) {
        PooledEntry entry = (PooledEntry) obj;
        entry.getClass();
        ArrayDeque arrayDeque = PooledEntry.POOL;
        synchronized (arrayDeque) {
            arrayDeque.offer(entry);
        }
    }
}

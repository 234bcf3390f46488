package unnamed;

import java.util.ArrayDeque;

public final class EntryPool extends BoundedCache {

    public EntryPool(long j) {
        super(j);
    }

    // Puts the released entry back into the shared pool.
    @Override
    public final void release(Object obj, Object obj2) {
        PooledEntry entry = (PooledEntry) obj;
        entry.getClass();
        ArrayDeque arrayDeque = PooledEntry.POOL;
        synchronized (arrayDeque) {
            arrayDeque.offer(entry);
        }
    }
}

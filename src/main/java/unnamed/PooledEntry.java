package unnamed;

import java.util.ArrayDeque;

/**
 * A model-cache key (model, width, height) taken from and returned to a shared pool, so lookups
 * don't allocate; EntryPool puts evicted keys back into POOL.
 */
public final class PooledEntry {
    public static final ArrayDeque POOL = new ArrayDeque(0);

    public int height;
    public int width;
    public Object model;

    public static PooledEntry obtain(Object model, int width, int height) {
        PooledEntry entry;
        synchronized (POOL) {
            entry = (PooledEntry) POOL.poll();
        }
        if (entry == null) {
            entry = new PooledEntry();
        }
        entry.model = model;
        entry.width = width;
        entry.height = height;
        return entry;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof PooledEntry)) {
            return false;
        }
        PooledEntry that = (PooledEntry) other;
        return this.width == that.width && this.height == that.height && this.model.equals(that.model);
    }

    @Override
    public final int hashCode() {
        return (((this.height * 31) + this.width) * 31) + this.model.hashCode();
    }
}

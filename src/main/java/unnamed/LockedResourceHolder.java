package unnamed;

import androidx.core.util.Pools;

/**
 * A decoded resource held back from recycling while the disk cache writes it: recycle while
 * locked only marks it. Holders come from POOL, which makes a new one when it has none.
 */
public final class LockedResourceHolder implements ResourceHolder {

    public static final Pools.Pool<LockedResourceHolder> POOL = new Pools.SynchronizedPool<LockedResourceHolder>(20) {
        @Override
        public LockedResourceHolder acquire() {
            LockedResourceHolder holder = super.acquire();
            return holder != null ? holder : new LockedResourceHolder();
        }
    };

    public ResourceHolder resource;
    public boolean locked;
    public boolean recycled;

    @Override
    public Object get() {
        return resource.get();
    }

    @Override
    public Class getResourceClass() {
        return resource.getResourceClass();
    }

    @Override
    public synchronized void recycle() {
        recycled = true;
        if (!locked) {
            resource.recycle();
            resource = null;
            POOL.release(this);
        }
    }
}

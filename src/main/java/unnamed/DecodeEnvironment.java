package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * The image library's context that its decode jobs run in: its registry of components and the pool
 * of byte arrays that its cache keys are written through.
 */
public final class DecodeEnvironment {

    public final ArrayPool arrayPool;
    private final DecodeRegistry registry;

    public DecodeEnvironment(ArrayPool arrayPool, DecodeRegistry registry) {
        this.arrayPool = arrayPool;
        this.registry = registry;
    }

    public DecodeRegistry getRegistry() {
        return registry;
    }
}

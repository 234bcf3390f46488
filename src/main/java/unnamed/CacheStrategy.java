package unnamed;

/**
 * The image library's disk cache strategy as a decode job reads it: kind 0 and 1 never write a
 * decoded resource to the cache, the other kinds may.
 */
public final class CacheStrategy {

    public final int kind;

    public CacheStrategy(int kind) {
        this.kind = kind;
    }
}

package unnamed;

/**
 * The resource that a decode job is to write to the disk cache once it has handed it on: under
 * which key, with which writer, and the resource, locked until written.
 */
public final class PendingEncode {

    public CacheKey key;
    public ResourceWriter writer;
    public LockedResourceHolder resource;
}

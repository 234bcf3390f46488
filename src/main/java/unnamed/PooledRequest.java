package unnamed;

/**
 * A request object kept in a pool between uses; recycling clears what it points to.
 */
public final class PooledRequest {

    public Object target;
    public Object callback;
}

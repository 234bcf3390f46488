package unnamed;

/**
 * A call made on a connected remote service client; the second argument is the TaskSource the
 * call completes.
 */
public interface RemoteCall {
    void accept(Object client, Object taskSource);
}

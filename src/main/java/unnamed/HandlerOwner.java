package unnamed;

/**
 * Owns the main-thread handler that ActivityTracker posts its delayed clear of the current
 * activity on. The handler is kept as Object, as the tracker casts it to Handler where it uses it.
 */
public final class HandlerOwner {

    public final Object handler;

    public HandlerOwner() {
        this(new android.os.Handler(android.os.Looper.getMainLooper()));
    }

    public HandlerOwner(Object handler) {
        this.handler = handler;
    }
}

package unnamed;

/**
 * A load whose result goes to the callbacks registered with it (ActionRunnable kind 4 delivers it
 * to one). pending counts the deliveries still to come; releasePending counts one off, and once
 * none is left the job lets go of its result.
 */
public final class LoadJob {

    public final CallbackList callbacks = new CallbackList();
    public Object result;
    public int pending;

    public synchronized void releasePending() {
        if (pending > 0 && --pending == 0) {
            result = null;
        }
    }
}

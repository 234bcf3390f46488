package unnamed;

/**
 * Completes the future it belongs to, once: with a value, or with a failure.
 */
public class FutureCompleter {

    public Object value;
    public Throwable failure;
    public boolean completed;

    public synchronized boolean set(Object value) {
        if (completed) {
            return false;
        }
        this.value = value;
        completed = true;
        return true;
    }

    public synchronized boolean setException(Throwable failure) {
        if (completed) {
            return false;
        }
        this.failure = failure;
        completed = true;
        return true;
    }
}

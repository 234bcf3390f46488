package unnamed;

import java.util.concurrent.Executor;

/**
 * A callback registered with a LoadJob and the executor it is called on. Two entries are equal when
 * they hold the same callback, whatever the executor, so a lookup finds a callback by itself.
 */
public final class CallbackEntry {

    public final ResultCallback callback;
    public final Executor executor;

    public CallbackEntry(ResultCallback callback, Executor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CallbackEntry && callback.equals(((CallbackEntry) other).callback);
    }

    @Override
    public int hashCode() {
        return callback.hashCode();
    }
}

package unnamed;

import java.util.concurrent.ExecutionException;

/**
 * A result that may come later. FutureFactory.immediate makes one that is already done, so get
 * returns at once; a failed one throws its cause wrapped in an ExecutionException.
 */
public final class FutureResult {

    public final Object value;
    public final Throwable error;

    public FutureResult(Object value, Throwable error) {
        this.value = value;
        this.error = error;
    }

    public boolean isDone() {
        return true;
    }

    public Object get() throws ExecutionException {
        if (error != null) {
            throw new ExecutionException(error);
        }
        return value;
    }
}

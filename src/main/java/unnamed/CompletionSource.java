package unnamed;

/**
 * The writing side of a PendingTask: whoever does the work settles task through it.
 */
public final class CompletionSource {

    public final PendingTask task = new PendingTask();

    public boolean setResult(Object value) {
        return task.setResult(value);
    }

    public boolean setException(Exception exception) {
        return task.setException(exception);
    }
}

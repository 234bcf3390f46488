package unnamed;

/** Told the result of a task once it completes successfully. */
public interface CompletionCallback {
    void onComplete(Object result);
}

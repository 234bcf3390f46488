package unnamed;

/**
 * Both accessors return a TaskCompletion, getId included.
 */
public interface TaskSource {
    TaskCompletion getResult();

    TaskCompletion getId();

    /** Completes the source's task (the one getResult returns) with this result. */
    default void setResult(Object result) {
        getResult().setResult(result);
    }
}

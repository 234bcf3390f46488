package unnamed;

/**
 * The read side of a task: a result that is set once, later, by whoever completes the task.
 * getResult returns the value, or throws ExecutionFailure wrapping the failure the task ended with.
 */
public abstract class PendingResult {
    public abstract Object getResult();
}

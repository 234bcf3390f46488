package unnamed;

/**
 * A step of a task chain: when the source task ends, continuation turns it into a value and
 * target is completed with that value (or with the failure or cancellation of the source).
 */
public final class ContinuationTask {
    /** Turns a finished task into the value of the next one. */
    public interface Continuation {
        Object then(PendingResult task) throws Exception;
    }

    public final Continuation continuation;
    public final TaskCompletion target;

    public ContinuationTask(Continuation continuation, TaskCompletion target) {
        this.continuation = continuation;
        this.target = target;
    }
}

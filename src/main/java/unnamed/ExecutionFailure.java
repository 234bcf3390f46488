package unnamed;

/**
 * Unchecked wrapper for the failure of a task, thrown by getResult and by continuations so that
 * the cause can be handed on to the next task in a chain.
 */
public class ExecutionFailure extends RuntimeException {
    public ExecutionFailure(Throwable cause) {
        super(cause);
    }
}

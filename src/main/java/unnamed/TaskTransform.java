package unnamed;

/** Maps the result of one task to the next task of a chain; may throw ExecutionFailure. */
public interface TaskTransform {
    TaskCompletion apply(Object result) throws Exception;
}

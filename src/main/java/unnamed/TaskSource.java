package unnamed;

/**
 * Both accessors return a TaskCompletion, getId included.
 */
public interface TaskSource {
    TaskCompletion getResult();

    TaskCompletion getId();
}

package unnamed;

/**
 * Makes a future that follows a ListenableTask.
 */
public interface FutureCreator {

    Object createFuture(ListenableTask task);
}

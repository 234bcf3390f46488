package unnamed;

/**
 * A task that tells callbacks when it finishes; a callback added after that is told at once.
 */
public interface ListenableTask {

    void addCallback(Object callback);
}

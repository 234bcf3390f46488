package unnamed;

/**
 * A task of the HTTP client's task queues: named, cancelable or not, and run by runOnce, which
 * answers after how many nanoseconds to run it again (-1: not again).
 */
public abstract class QueueTask {

    public final String name;
    public final boolean cancelable;

    public QueueTask(String name, boolean cancelable) {
        this.name = name;
        this.cancelable = cancelable;
    }

    public abstract long runOnce();
}

package unnamed;

/**
 * Work posted to a queue's thread, told apart by kind: 21 runs the work of a QueuedWork (target).
 */
public final class QueuedTask implements Runnable {

    public final int kind;
    public final Object target;

    public QueuedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (kind == 21) {
            ((QueuedWork) target).work.run();
            return;
        }
        throw new IllegalStateException("No work of kind " + kind);
    }
}

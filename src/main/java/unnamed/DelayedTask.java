package unnamed;

/**
 * A Runnable posted after a screen has settled. kind 1 is the product screen's, posted 500 ms
 * after its variant views are rebuilt; it carries no target, so it has nothing left to change and
 * only marks that moment.
 */
public final class DelayedTask implements Runnable {

    public final int kind;

    public DelayedTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}

package unnamed;

import java.util.concurrent.CountDownLatch;

/**
 * A future over a ListenableTask: complete sets its value once (the task's callback, a TaggedValue
 * of tag 14 around this, calls it), get waits for it.
 */
public final class FutureWrapper {

    public final ListenableTask task;
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile Object value;

    public FutureWrapper(ListenableTask task) {
        this.task = task;
    }

    public void complete(Object result) {
        if (done.getCount() > 0) {
            value = result;
            done.countDown();
        }
    }

    public boolean isDone() {
        return done.getCount() == 0;
    }

    public Object get() throws InterruptedException {
        done.await();
        return value;
    }
}

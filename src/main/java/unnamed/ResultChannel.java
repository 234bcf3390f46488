package unnamed;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Carries results from a callback to the one who waits for them, in order: send queues a result,
 * receive takes the next one, waiting while there is none.
 */
public final class ResultChannel {

    private final LinkedBlockingQueue<Object> queue = new LinkedBlockingQueue<>();

    public void send(Object result) {
        queue.offer(result);
    }

    public Object receive() throws InterruptedException {
        return queue.take();
    }

    public Object poll() {
        return queue.poll();
    }
}

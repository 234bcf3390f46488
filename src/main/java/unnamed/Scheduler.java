package unnamed;

/**
 * Runs work off the caller's thread (ActivityTracker keeps one to hand work to).
 */
public interface Scheduler {

    void schedule(Runnable task);
}

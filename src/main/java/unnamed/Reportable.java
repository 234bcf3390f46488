package unnamed;

/**
 * Work whose failure is reported once instead of crashing (ClickDispatcher2's kind 25 and
 * DispatchRunnable's kind 11, through CrashReporter). execute and run do the same work; run is
 * what a plain Runnable caller uses.
 */
public interface Reportable extends Runnable {

    void execute();

    @Override
    default void run() {
        execute();
    }
}

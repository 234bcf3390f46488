/*
 * Holds a one-shot outcome. The first of setResult, setException or cancel settles it, and any
 * later call returns false and changes nothing. State is read and written under the object's
 * monitor. Listeners queued before settling run on the thread that settled the task, while one
 * added afterwards runs at once on the caller's thread.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A task that finishes later with a result or an error, or is cancelled. Listeners added before
 * it settles are run once it does; the tracker, when set, is the TaskTracker that keeps it while
 * it runs.
 */
public final class PendingTask {

    public TaskTracker tracker;
    /**
     * All three settlers set this, so a cancelled or failed task also reports isComplete true.
     */
    private boolean done;
    private boolean cancelled;
    private Object result;
    private Exception error;
    private final List<Runnable> listeners = new ArrayList<>();

    public synchronized boolean isComplete() {
        return done;
    }

    public synchronized boolean isCanceled() {
        return cancelled;
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return error;
    }

    public boolean setResult(Object value) {
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            result = value;
        }
        runListeners();
        return true;
    }

    public boolean setException(Exception exception) {
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            error = exception;
        }
        runListeners();
        return true;
    }

    public boolean cancel() {
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            cancelled = true;
        }
        runListeners();
        return true;
    }

    public void addListener(Runnable listener) {
        synchronized (this) {
            // Testing done and queueing under one lock means a listener is either copied by
            // runListeners or sees done and runs itself, never both.
            if (!done) {
                listeners.add(listener);
                return;
            }
        }
        listener.run();
    }

    private void runListeners() {
        List<Runnable> copy;
        synchronized (this) {
            // Copied and cleared under the lock, then run outside it, so listener code runs
            // without the task's lock held.
            copy = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : copy) {
            listener.run();
        }
    }
}

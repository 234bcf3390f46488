/*
 * Holds the single outcome of a task and runs listener callbacks once it is known. setResult,
 * setFailure and setCanceled all go through finish, where only the first call counts. Callbacks
 * added before completion are queued under the lock and released by finish. Callbacks added
 * afterwards are dispatched at once. Each add method wraps its listener in a check, so only the
 * matching outcome reaches it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A task that is completed once, with a result, a failure or a cancellation, and tells the
 * listeners added to it, each on its executor. Listeners added after completion run at once.
 */
public class TaskCompletion extends PendingResult {
    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    public boolean complete;
    public volatile boolean canceled;
    private Object result;
    private Exception failure;

    @Override
    public Object getResult() {
        // Throws instead of returning when the task is unfinished, canceled or failed, checked in
        // that order; a failure is wrapped in ExecutionFailure.
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new java.util.concurrent.CancellationException("Task is already canceled");
            }
            if (failure != null) {
                throw new ExecutionFailure(failure);
            }
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return failure;
        }
    }

    public void setResult(Object value) {
        finish(value, null, false);
    }

    public void setFailure(Exception e) {
        finish(null, e, false);
    }

    public void setCanceled() {
        finish(null, null, true);
    }

    /**
     * Later calls return without effect, so a result set after a cancellation is dropped. The
     * queued runnables are copied and run after the lock is released, so listeners never run while
     * it is held.
     */
    private void finish(Object value, Exception e, boolean cancel) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete) {
                return;
            }
            complete = true;
            result = value;
            failure = e;
            canceled = cancel;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : toRun) {
            r.run();
        }
    }

    private void whenDone(Executor executor, Runnable action) {
        Runnable r = () -> executor.execute(action);
        synchronized (lock) {
            if (!complete) {
                pending.add(r);
                return;
            }
        }
        // Reached only when the task had already finished, so the listener is handed to its
        // executor at once.
        r.run();
    }

    public TaskCompletion addSuccessListener(Executor executor, TaskListener listener) {
        whenDone(executor, () -> {
            if (!canceled && failure == null) {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    public TaskCompletion addFailureListener(Executor executor, TaskListener listener) {
        whenDone(executor, () -> {
            if (!canceled && failure != null) {
                listener.onFailure(failure);
            }
        });
        return this;
    }

    public TaskCompletion addCanceledListener(Executor executor, TaskListener listener) {
        whenDone(executor, () -> {
            if (canceled) {
                listener.onCanceled();
            }
        });
        return this;
    }
}

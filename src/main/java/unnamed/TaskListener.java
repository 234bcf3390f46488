package unnamed;

/**
 * Listener of a task that forwards its outcome: primary holds the lock or transform, secondary
 * the callback or completion that is told. A failure or cancellation fails or cancels the
 * completion held in secondary.
 */
public class TaskListener {
    public final Object primary;
    public volatile Object secondary;

    public TaskListener(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public void onSuccess(Object result) {
        if (secondary instanceof TaskCompletion) {
            ((TaskCompletion) secondary).setResult(result);
        }
    }

    public void onFailure(Exception e) {
        if (secondary instanceof TaskCompletion) {
            ((TaskCompletion) secondary).setFailure(e);
        }
    }

    public void onCanceled() {
        if (secondary instanceof TaskCompletion) {
            ((TaskCompletion) secondary).setCanceled();
        }
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine body ActivityTracker starts on the main thread while a caller waits for an
 * activity: an activity that was resumed before the waiter was added is handed to it at once, so
 * the waiter does not miss it. The continuation and flags are the launcher's and unused here.
 */
public final class AwaitActivityTask implements Function2<Object, Object, Object> {

    public final ActivityTracker tracker;
    public final ActivityWaiter waiter;
    public final Object continuation;
    public final int flags;

    public AwaitActivityTask(ActivityTracker tracker, ActivityWaiter waiter, Object continuation, int flags) {
        this.tracker = tracker;
        this.waiter = waiter;
        this.continuation = continuation;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        android.app.Activity activity = tracker.currentActivity;
        if (activity != null) {
            waiter.invoke(activity);
        }
        return Unit.INSTANCE;
    }
}

package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks, ActivityProvider {
    public final HandlerOwner owner;
    public final Scheduler scheduler;
    public final ArrayList pendingWaiters;
    public Activity currentActivity;
    public final DispatchRunnable clearRunnable;
    /**
     * The activity that last stayed resumed for the tracker's delay (DispatchRunnable kind 12 sets
     * it before the waiters hear of it).
     */
    public final AtomicReference<Activity> activityRef = new AtomicReference<>();

    public ActivityTracker(HandlerOwner owner, SchedulerImpl scheduler) {
        this.owner = owner;
        this.scheduler = scheduler;
        this.pendingWaiters = new ArrayList();
        this.clearRunnable = new DispatchRunnable(12, this);
    }

    // Returns the resumed activity, blocking until one is reported if none is known yet.
    public final Activity waitForActivity() {
        try {
            Activity activity = this.currentActivity;
            if (activity != null) {
                return activity;
            } else {
                ResultHolder waiter = new ResultHolder();
                CountDownLatch latch = new CountDownLatch(1);
                ActivityWaiter listener = new ActivityWaiter(2, waiter, latch);
                ArrayList waitersList = this.pendingWaiters;
                waitersList.add(listener);
                CoroutineLauncher.launch(Scopes.scopeOf(DispatcherRefs.main), null, new AwaitActivityTask(this, listener, null, 8), 3);
                latch.await();
                waitersList.remove(listener);
                Object foundActivity = waiter.value;
                if (foundActivity == null) {
                    RuntimeChecks.throwUninitialized("result");
                    throw null;
                }
                return (Activity) foundActivity;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void onActivityCreated(Activity activity, Bundle bundle) {
        this.currentActivity = null;
    }

    public final void onActivityDestroyed(Activity activity) {
        if (activity.equals(this.currentActivity)) {
            this.currentActivity = null;
            ((Handler) this.owner.handler).removeCallbacks(this.clearRunnable);
        }

    }

    public final void onActivityPaused(Activity activity) {
        if (activity.equals(this.currentActivity)) {
            this.currentActivity = null;
            ((Handler) this.owner.handler).removeCallbacks(this.clearRunnable);
        }

    }

    public final void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
        ((Handler) this.owner.handler).postDelayed(this.clearRunnable, 500L);
    }

    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        if (activity.equals(this.currentActivity)) {
            this.currentActivity = null;
            ((Handler) this.owner.handler).removeCallbacks(this.clearRunnable);
        }

    }

    public final void onActivityStarted(Activity activity) {
        this.currentActivity = null;
    }

    public final void onActivityStopped(Activity activity) {
        if (activity.equals(this.currentActivity)) {
            this.currentActivity = null;
            ((Handler) this.owner.handler).removeCallbacks(this.clearRunnable);
        }

    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

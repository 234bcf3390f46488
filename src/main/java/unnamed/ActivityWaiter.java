package unnamed;

import android.app.Activity;

import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One caller of ActivityTracker.waitForActivity that waits for a resumed activity: the tracker
 * calls it with the activity (DispatchRunnable kind 12, or AwaitActivityTask when one is already
 * resumed), and it keeps the activity and opens the latch the caller blocks on. Only the first
 * activity counts. The holder is the caller's result holder (a ResultHolder), which gets the
 * activity in value.
 */
public final class ActivityWaiter implements Function1<Activity, Unit> {

    public final int kind;
    public final Object holder;
    public final CountDownLatch latch;
    public volatile Activity activity;

    public ActivityWaiter(int kind, Object holder, CountDownLatch latch) {
        this.kind = kind;
        this.holder = holder;
        this.latch = latch;
    }

    @Override
    public Unit invoke(Activity found) {
        if (this.activity == null && found != null) {
            this.activity = found;
            // The caller reads the activity back from its holder once the latch opens.
            if (holder instanceof ResultHolder) {
                ((ResultHolder) holder).value = found;
            }
            latch.countDown();
        }
        return Unit.INSTANCE;
    }
}

package unnamed;

import android.app.Activity;
import android.os.Handler;
import androidx.lifecycle.Lifecycle;

public final class ResumeStartObserver extends ActivityLifecycleCallbacksAdapter {

    final AppLifecycleOwner outer;

    public ResumeStartObserver(AppLifecycleOwner owner) {
        this.outer = owner;
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        activity.getClass();
        AppLifecycleOwner owner = this.outer;
        int i = owner.resumedCounter + 1;
        owner.resumedCounter = i;
        if (i == 1) {
            if (owner.pauseSent) {
                owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                owner.pauseSent = false;
            } else {
                Handler handler = owner.handler;
                handler.getClass();
                handler.removeCallbacks(owner.delayedPauseRunnable);
            }
        }
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        activity.getClass();
        AppLifecycleOwner owner = this.outer;
        int i = owner.startedCounter + 1;
        owner.startedCounter = i;
        if (i == 1 && owner.stopSent) {
            owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            owner.stopSent = false;
        }
    }
}

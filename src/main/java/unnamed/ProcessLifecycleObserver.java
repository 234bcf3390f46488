package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import androidx.lifecycle.Lifecycle;

public final class ProcessLifecycleObserver extends ActivityLifecycleCallbacksAdapter {

    final AppLifecycleOwner outer;

    public ProcessLifecycleObserver(AppLifecycleOwner owner) {
        this.outer = owner;
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        activity.getClass();
        activity.registerActivityLifecycleCallbacks(new ResumeStartObserver(this.outer));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activity.getClass();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activity.getClass();
        AppLifecycleOwner owner = this.outer;
        int i = owner.resumedCounter - 1;
        owner.resumedCounter = i;
        if (i == 0) {
            Handler handler = owner.handler;
            handler.getClass();
            handler.postDelayed(owner.delayedPauseRunnable, 700L);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activity.getClass();
        AppLifecycleOwner owner = this.outer;
        int i = owner.startedCounter - 1;
        owner.startedCounter = i;
        if (i == 0 && owner.pauseSent) {
            owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            owner.stopSent = true;
        }
    }
}

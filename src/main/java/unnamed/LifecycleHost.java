package unnamed;

import android.app.Activity;

/**
 * Something attached to an activity that LifecycleListeners can be registered with under a tag
 * (LifecycleCallbackFragment).
 */
public interface LifecycleHost {
    void addCallback(String tag, LifecycleListener listener);

    LifecycleListener getCallback(Class type, String tag);

    Activity getHostActivity();
}

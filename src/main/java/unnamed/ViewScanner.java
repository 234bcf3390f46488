package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The social SDK's internal scanner of a screen's views (DispatchRunnable kind 15 is its scan):
 * it binds a tap listener to each clickable view with a short text. The activity is held weakly,
 * so a scan of a screen that is gone does nothing.
 */
public final class ViewScanner {

    public final WeakReference<Activity> activityRef;

    public ViewScanner(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }
}

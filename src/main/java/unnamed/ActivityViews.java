package unnamed;

import android.app.Activity;
import android.view.View;

import com.facebook.appevents.internal.AppEventUtility;

/**
 * The social SDK's view helper as ViewScanner's scan uses it: the root view of an activity's
 * window, null for a null activity or one without a window.
 */
public final class ActivityViews {

    private ActivityViews() {
    }

    public static View getRootView(Activity activity) {
        return AppEventUtility.getRootView(activity);
    }
}

package unnamed;

import android.util.Log;
import android.view.View;

import com.facebook.appevents.codeless.internal.ViewHierarchy;
import com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy;

/**
 * The social SDK's binder of tap listeners as ViewScanner's scan uses it: attach binds a view
 * once (ScannedViews), wrapping the listener it already has, so a tap still does what it did and
 * is then logged with the screen's name and the view's place in the screen's view tree.
 */
public final class ViewEventBinder {

    private static final String TAG = "ViewEventBinder";

    private ViewEventBinder() {
    }

    public static void attach(View view, View rootView, String activityName) {
        if (!ScannedViews.processedIds.add(view.hashCode())) {
            return;
        }
        View.OnClickListener existing = ViewHierarchy.getExistingOnClickListener(view);
        ViewHierarchy.setOnClickListener(view, tapped -> {
            if (existing != null) {
                existing.onClick(tapped);
            }
            Log.d(TAG, activityName + ": " + SuggestedEventViewHierarchy.getDictionaryOfView(rootView, tapped));
        });
    }
}

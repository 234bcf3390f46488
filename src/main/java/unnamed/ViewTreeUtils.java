package unnamed;

import android.view.View;

import com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy;

import java.util.ArrayList;

/**
 * The social SDK's view-tree walks as ViewScanner's scan uses them: collectViews gives the
 * clickable views under a root, getTextOf the text of a view and of the views inside it.
 */
public final class ViewTreeUtils {

    private ViewTreeUtils() {
    }

    public static ArrayList<View> collectViews(View root) {
        return new ArrayList<>(SuggestedEventViewHierarchy.getAllClickableViews(root));
    }

    public static String getTextOf(View view) {
        return SuggestedEventViewHierarchy.getTextOfViewRecursively(view);
    }
}

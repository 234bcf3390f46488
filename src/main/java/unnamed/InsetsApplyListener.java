package unnamed;

import android.view.View;

/**
 * Told of the window insets a view gets (a layout that places its children around the system
 * bars, such as MultiPurposeHolder's CoordinatorLayout role); returns the insets left for others.
 */
public interface InsetsApplyListener {

    InsetsState onApplyInsets(View view, InsetsState insets);
}

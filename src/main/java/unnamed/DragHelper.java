package unnamed;

import androidx.customview.widget.ViewDragHelper;

/**
 * A side sheet's ViewDragHelper as its settle tracker uses it: continueSettling moves a settling
 * sheet one step on and says whether it is still moving. Callbacks are deferred, as the step runs
 * in a posted runnable.
 */
public final class DragHelper {

    public final ViewDragHelper helper;

    public DragHelper(ViewDragHelper helper) {
        this.helper = helper;
    }

    public boolean continueSettling() {
        return helper.continueSettling(true);
    }
}

package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * The material side sheet's internal settle tracker as DispatchRunnable kind 3 uses it: while the
 * sheet settles towards target, step (kind 3) moves the drag helper on once per animation frame
 * and, once it stops, gives the sheet its target state. posted is true while a step waits to run,
 * so a second settleTo only changes the target.
 */
public final class SheetSettleTracker {

    /** The SideSheetBehavior of the sheet. */
    public final Object owner;
    public final View sheet;
    public final DragHelper dragHelper;
    public final DispatchRunnable step;
    public boolean posted;
    public int target;

    public SheetSettleTracker(SideSheetBehavior owner, View sheet, DragHelper dragHelper) {
        this.owner = owner;
        this.sheet = sheet;
        this.dragHelper = dragHelper;
        this.step = new DispatchRunnable(3, this);
    }

    public void settleTo(int target) {
        this.target = target;
        if (!posted) {
            sheet.postOnAnimation(step);
            posted = true;
        }
    }
}

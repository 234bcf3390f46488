package unnamed;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom sheet that closes on a tap outside it. It keeps its own copy of the cancel flags so a
 * click on the outside area (ClickDispatcher's action 3) can decide: cancelable, and whether a tap
 * outside cancels, read once from the theme's windowCloseOnTouchOutside unless set here
 * (canceledOnTouchOutsideSet).
 */
public class TouchOutsideDialog extends BottomSheetDialog {

    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public boolean canceledOnTouchOutsideSet;

    public TouchOutsideDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        if (cancel && !cancelable) {
            cancelable = true;
        }
        canceledOnTouchOutside = cancel;
        canceledOnTouchOutsideSet = true;
    }
}

package unnamed;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The size sheet the product lists open to add a product to the bag: a bottom sheet that closes
 * when the user touches outside it. Its add button runs ClickHandler (kinds 12, 14 and 16), which
 * adds the chosen size and dismisses it.
 */
public class TouchOutsideDialog extends BottomSheetDialog {

    public TouchOutsideDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(true);
    }
}

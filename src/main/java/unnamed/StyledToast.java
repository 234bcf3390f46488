package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * A toast in one of the app's toast styles (ToastHelper does the styling).
 */
public final class StyledToast {

    private StyledToast() {
    }

    public static Toast make(int style, Context context, String message) {
        return ToastHelper.make(style, context, message);
    }
}

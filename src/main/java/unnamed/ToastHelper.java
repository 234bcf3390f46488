package unnamed;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Makes the app's toasts: the message in a text view styled by one of the toast styles
 * (R.style.mytoast_success, R.style.mytoast_error), shown for the long duration.
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static Toast make(int style, Context context, String message) {
        TextView text = new TextView(new ContextThemeWrapper(context, style), null, 0, style);
        text.setText(message);
        Toast toast = new Toast(context);
        toast.setView(text);
        toast.setDuration(Toast.LENGTH_LONG);
        return toast;
    }
}

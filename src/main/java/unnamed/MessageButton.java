package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * The button half of an alert dialog's controller (appcompat's AlertController): the three
 * buttons, the message each one sends when clicked, and the handler that closes the dialog.
 * ClickDispatcher's action 2 sends a copy of the clicked button's message, then asks the handler
 * (what 1, obj the dialog) to dismiss it.
 */
public final class MessageButton {

    /** What the handler receives to close the dialog. */
    public static final int MSG_DISMISS_DIALOG = 1;

    public View positiveButton;
    public View negativeButton;
    public View neutralButton;
    public Message positiveMessage;
    public Message negativeMessage;
    public Message neutralMessage;
    public final DialogInterface dialog;
    public final Handler handler;

    /** The handler dismisses the dialog it is given on the main thread. */
    public MessageButton(DialogInterface dialog) {
        this.dialog = dialog;
        this.handler = new Handler(Looper.getMainLooper(), message -> {
            if (message.what == MSG_DISMISS_DIALOG) {
                ((DialogInterface) message.obj).dismiss();
                return true;
            }
            return false;
        });
    }

    /**
     * Stores what clicking button sends: listener is called with the dialog and which (one of
     * DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL). A null listener leaves
     * the button with no message of its own, so a click only closes the dialog.
     */
    public void setButton(int which, View button, DialogInterface.OnClickListener listener) {
        Message message = listener == null ? null
                : Message.obtain(new Handler(Looper.getMainLooper(), m -> {
                    listener.onClick(dialog, m.what);
                    return true;
                }), which);
        if (which == DialogInterface.BUTTON_POSITIVE) {
            positiveButton = button;
            positiveMessage = message;
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            negativeButton = button;
            negativeMessage = message;
        } else {
            neutralButton = button;
            neutralMessage = message;
        }
    }
}

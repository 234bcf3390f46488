package unnamed;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * A bar shown for a while at the bottom of the screen (Material's BaseTransientBottomBar).
 * dismiss(event) hides it and records why (lastDismissEvent, one of the DISMISS_EVENT_* values;
 * 1 is a tap on its action).
 */
public class TransientBar {

    public final BaseTransientBottomBar<?> bar;
    public int lastDismissEvent = -1;

    public TransientBar(BaseTransientBottomBar<?> bar) {
        this.bar = bar;
    }

    public void show() {
        bar.show();
    }

    public void dismiss(int event) {
        lastDismissEvent = event;
        bar.dismiss();
    }
}

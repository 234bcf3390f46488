package unnamed;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * A message bar with one action (Material's Snackbar). Tapping the action runs its listener and
 * then dismisses the bar with event 1, the action event (ClickHandler's case 20).
 */
public final class MessageBar extends TransientBar {

    public final Snackbar snackbar;

    public MessageBar(Snackbar snackbar) {
        super(snackbar);
        this.snackbar = snackbar;
    }

    public static MessageBar make(View view, CharSequence text, int duration) {
        return new MessageBar(Snackbar.make(view, text, duration));
    }

    public MessageBar setAction(CharSequence text, View.OnClickListener listener) {
        snackbar.setAction(text, new ClickHandler(20, this, listener));
        return this;
    }
}

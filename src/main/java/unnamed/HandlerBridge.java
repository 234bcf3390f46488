/*
 * Both show and hide look up the input method manager from the view's own context on each call,
 * and do nothing when the view is null. Show gives the view focus before asking for the keyboard,
 * and hide closes it through the view's window token.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard for a view through the input method manager, for devices
 * before API 30.
 */
public final class HandlerBridge {
    public final int kind;
    public final View view;

    public HandlerBridge(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    private InputMethodManager manager() {
        return view == null ? null : (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void show() {
        InputMethodManager manager = manager();
        if (manager != null) {
            // The input method serves the focused view, so focus comes before the show request.
            view.requestFocus();
            manager.showSoftInput(view, 0);
        }
    }

    public void hide() {
        InputMethodManager manager = manager();
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}

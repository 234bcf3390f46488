package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * The two delayed steps of a press on a PopupTouchHandler's host view. Kind 0 (after the tap
 * timeout): the parent may no longer intercept the gesture. Kind 1 (after the long-press
 * timeout): a long press on a host that isn't long-clickable itself starts forwarding into the
 * popup, cancelling the host's own press.
 */
public final class PressRunnable implements Runnable {
    public final PopupTouchHandler handler;
    public final int kind;

    public PressRunnable(PopupTouchHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void run() {
        View host = this.handler.hostView;
        if (this.kind == 0) {
            ViewParent parent = host.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
            return;
        }
        this.handler.clearCallbacks();
        if (!host.isEnabled() || host.isLongClickable() || !this.handler.onForwardingStarted()) {
            return;
        }
        host.getParent().requestDisallowInterceptTouchEvent(true);
        long now = SystemClock.uptimeMillis();
        MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
        host.onTouchEvent(cancel);
        cancel.recycle();
        this.handler.popupShowing = true;
    }
}

/*
 * Turns a drag that leaves a host view into touch input for a popup. While not forwarding, it
 * posts press callbacks on ACTION_DOWN and watches moves; once the tracked pointer leaves the view
 * bounds plus touch slop, it asks the subclass to start forwarding. While forwarding, each event
 * is shifted from host to popup screen coordinates and dispatched to the popup view until the
 * popup refuses it or the finger lifts. The popupShowing flag carries this mode between onTouch
 * calls and is cleared on detach.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class PopupTouchHandler implements View.OnTouchListener, View.OnAttachStateChangeListener {
    /**
     * Pointer id recorded on ACTION_DOWN. Moves and forwarded events follow only this pointer, and
     * detach resets it to -1.
     */
    public int activePointerId;
    public final View hostView;
    /**
     * Reused for both screen-location lookups, so forwarding an event needs no new array.
     */
    public final int[] locationBuffer = new int[2];
    public final int longPressTimeout;
    public PressRunnable longPressRunnable;
    public final float touchSlop;
    public final int tapTimeout;
    public PressRunnable pendingPressRunnable;
    public boolean popupShowing;

    public abstract PopupController getPopup();

    public abstract boolean onForwardingStarted();

    public PopupTouchHandler(View view) {
        this.hostView = view;
        view.setLongClickable(true);
        view.addOnAttachStateChangeListener(this);
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        this.tapTimeout = ViewConfiguration.getTapTimeout();
        // Midpoint of the tap and long-press timeouts. For example, 100 ms and 400 ms give 250 ms.
        this.longPressTimeout = (ViewConfiguration.getLongPressTimeout() + this.tapTimeout) / 2;
    }

    /**
     * Dismisses a showing popup and returns true. A subclass that returns false keeps forwarding
     * active, because onTouch then treats the event as still forwarded.
     */
    public boolean onForwardingStopped() {
        PopupController b2 = getPopup();
        if (b2 != null && b2.isShowing()) {
            b2.dismiss();
        }
        return true;
    }

    /**
     * Each runnable is created once and reused, so removing it by reference cancels any pending
     * post of it.
     */
    public final void clearCallbacks() {
        PressRunnable longPressRunnable2 = this.longPressRunnable;
        if (longPressRunnable2 != null) {
            this.hostView.removeCallbacks(longPressRunnable2);
        }
        PressRunnable pressRunnable = this.pendingPressRunnable;
        if (pressRunnable != null) {
            this.hostView.removeCallbacks(pressRunnable);
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean wasShowing = this.popupShowing;
        boolean z2 = false;
        if (wasShowing) {
            PopupController b2 = getPopup();
            if (b2 != null && b2.isShowing()) {
                PopupView view2 = b2.getView();
                if (view2 != null && view2.isShown()) {
                    // Translate the event from host view coordinates into the popup's coordinates
                    MotionEvent obtainNoHistory = MotionEvent.obtainNoHistory(motionEvent);
                    int[] iArr = this.locationBuffer;
                    this.hostView.getLocationOnScreen(iArr);
                    obtainNoHistory.offsetLocation((float) iArr[0], (float) iArr[1]);
                    view2.getLocationOnScreen(iArr);
                    obtainNoHistory.offsetLocation((float) (-iArr[0]), (float) (-iArr[1]));
                    boolean dispatchTouch = view2.dispatchTouch(obtainNoHistory, this.activePointerId);
                    obtainNoHistory.recycle();
                    int actionMasked = motionEvent.getActionMasked();
                    // Forwarding continues only if the popup handled the event and it was neither
                    // ACTION_UP (1) nor ACTION_CANCEL (3), so lifting the finger always ends it.
                    z2 = dispatchTouch && actionMasked != 1 && actionMasked != 3;
                }
            }
            if (!z2 && !onForwardingStopped()) {
                z2 = true;
            }
        } else {
            if (this.hostView.isEnabled()) {
                int actionMasked2 = motionEvent.getActionMasked();
                switch (actionMasked2) {
                    // Posts the first runnable after the tap timeout and the second after the
                    // longer press timeout. UP and CANCEL remove both.
                    case 0:
                        this.activePointerId = motionEvent.getPointerId(0);
                        if (this.pendingPressRunnable == null) {
                            this.pendingPressRunnable = new PressRunnable(this, 0);
                        }
                        this.hostView.postDelayed(this.pendingPressRunnable, (long) this.tapTimeout);
                        if (this.longPressRunnable == null) {
                            this.longPressRunnable = new PressRunnable(this, 1);
                        }
                        this.hostView.postDelayed(this.longPressRunnable, (long) this.longPressTimeout);
                        break;
                    case 1:
                        clearCallbacks();
                        break;
                    case 2:
                        int findPointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                        if (findPointerIndex >= 0) {
                            float x = motionEvent.getX(findPointerIndex);
                            float y = motionEvent.getY(findPointerIndex);
                            float f2 = -this.touchSlop;
                            boolean z4 = false;
                            // The pointer counts as inside while within touchSlop of the view's
                            // local bounds. For example, with slop 8 on a view 100 wide, x from -8
                            // up to, but not including, 108 is inside.
                            if (x >= f2 && y >= f2 && x < ((float) (this.hostView.getRight() - this.hostView.getLeft())) + this.touchSlop && y < ((float) (this.hostView.getBottom() - this.hostView.getTop())) + this.touchSlop) {
                                z4 = true;
                            }
                            if (!z4) {
                                clearCallbacks();
                                // Stops ancestors from intercepting later events, so the rest of
                                // the gesture keeps reaching this listener.
                                this.hostView.getParent().requestDisallowInterceptTouchEvent(true);
                                z2 = onForwardingStarted();
                            }
                        }
                        break;
                    case 3:
                        clearCallbacks();
                        break;
                    default:
                        break;
                }
            }
            if (z2) {
                // Cancel the host view's own touch handling once forwarding has started
                long uptimeMillis = SystemClock.uptimeMillis();
                // A synthetic ACTION_CANCEL (3) makes the host view drop its own press handling
                // once the popup takes over.
                MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                this.hostView.onTouchEvent(obtain);
                obtain.recycle();
            }
        }
        this.popupShowing = z2;
        // Returning true when the previous event was forwarded means the event that ends
        // forwarding is still consumed.
        return z2 || wasShowing;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // Detaching ends forwarding and forgets the pointer, so a reattached view starts from a
        // clean state.
        this.popupShowing = false;
        this.activePointerId = -1;
        PressRunnable pressRunnable = this.pendingPressRunnable;
        if (pressRunnable != null) {
            this.hostView.removeCallbacks(pressRunnable);
        }
    }
}

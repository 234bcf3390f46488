package unnamed;

import android.view.MotionEvent;

/**
 * The list view of a popup that takes touch events forwarded from another view
 * (PopupTouchHandler): implemented by a View, which already has isShown and getLocationOnScreen.
 */
public interface PopupView {
    boolean isShown();

    void getLocationOnScreen(int[] location);

    /**
     * Handles an event forwarded from the host view (already in this view's coordinates);
     * returns whether the popup keeps taking the gesture.
     */
    boolean dispatchTouch(MotionEvent event, int activePointerId);
}

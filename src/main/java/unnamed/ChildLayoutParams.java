package unnamed;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The layout params of a coordinator layout's child, with the behavior that reacts to its
 * neighbours (null when it has none).
 */
public class ChildLayoutParams extends CoordinatorLayout.LayoutParams {

    public Object behavior;

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }
}

package unnamed;

import android.view.WindowInsetsController;

/**
 * What ViewStateHelper.getInsetsController returns on API 30 and later: the window's insets
 * controller, reached through impl.
 */
public final class InsetsControllerWrapper {

    public final InsetsController impl;

    public InsetsControllerWrapper(WindowInsetsController controller) {
        impl = new InsetsController(controller);
    }
}

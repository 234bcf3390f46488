package unnamed;

import android.view.WindowInsetsController;

/**
 * Shows system bars through the API 30 WindowInsetsController (types as in WindowInsets.Type:
 * 1 status bars, 2 navigation bars).
 */
public final class InsetsController {

    private final WindowInsetsController controller;

    InsetsController(WindowInsetsController controller) {
        this.controller = controller;
    }

    /** Puts the bars back to the default behaviour, so bars that are shown stay shown. */
    public void refresh() {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_DEFAULT);
    }

    public void show(int types) {
        controller.show(types);
    }
}

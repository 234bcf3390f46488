package unnamed;

import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

/**
 * Shows and hides the soft keyboard through a WindowInsetsController (API 30 and later). The
 * controller is either given or taken from the view's window when first needed.
 */
public final class ControllerBridge {
    public final int kind;
    public WindowInsetsController controller;
    public View view;

    public ControllerBridge(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    private WindowInsetsController controller() {
        if (controller == null && view != null) {
            controller = view.getWindowInsetsController();
        }
        return controller;
    }

    public void show() {
        WindowInsetsController insetsController = controller();
        if (insetsController != null) {
            insetsController.show(WindowInsets.Type.ime());
        }
    }

    public void hide() {
        WindowInsetsController insetsController = controller();
        if (insetsController != null) {
            insetsController.hide(WindowInsets.Type.ime());
        }
    }
}

/*
 * Static wrappers over two View methods added in API level 30; nothing here checks the version.
 * getInsetsController returns null when the view has no controller, and otherwise wraps it in an
 * InsetsControllerWrapper.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsetsController;

public abstract class ViewStateHelper {

    public static CharSequence getStateDescription(View view) {
        return view.getStateDescription();
    }

    public static InsetsControllerWrapper getInsetsController(View view) {
        WindowInsetsController controller;
        controller = view.getWindowInsetsController();
        if (controller != null) {
            return new InsetsControllerWrapper(controller);
        }
        return null;
    }
}

package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.cyvabex.app.Bag.DeliveryFragment;

/**
 * Watches the delivery step's layout for the keyboard: when it opens while the neighbourhood
 * field (edtAddress) is being typed in, the form scrolls so the field shows above it. The kind (2)
 * names the caller.
 */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final int kind;
    private final DeliveryFragment fragment;
    private boolean keyboardShown;

    public KeyboardLayoutListener(int kind, DeliveryFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        if (fragment.binding == null) {
            return;
        }
        androidx.core.widget.NestedScrollView root = fragment.binding.rootView;
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int hidden = root.getRootView().getHeight() - visible.height();
        // More than a quarter of the screen hidden is taken as the keyboard.
        boolean shown = hidden > root.getRootView().getHeight() / 4;
        if (shown && !keyboardShown && fragment.binding.edtAddress.hasFocus()) {
            root.smoothScrollTo(0, fragment.binding.clNewAddress.getTop() + fragment.binding.edtAddress.getTop());
        }
        keyboardShown = shown;
    }
}

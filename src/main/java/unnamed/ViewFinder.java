package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * androidx.viewbinding.ViewBindings as the decompiled view bindings name it: the generated
 * bindings of the checkout (ShippingDetailFragment, UpdateCartDialogFragment) and of the invoice
 * dialogs look each required child up through it. Both lookups are ViewBindings.findChildViewById:
 * the descendant of rootView with that id, or null.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}

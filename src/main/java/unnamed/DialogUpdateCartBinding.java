package unnamed;

import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of dialog_update_cart (UpdateCartDialogFragment) that the dialog uses after binding:
 * the continue button, the close icon and the list of unavailable items.
 */
public final class DialogUpdateCartBinding {

    public final ConstraintLayout root;
    public final Button actionButton;
    public final ImageView closeButton;
    public final RecyclerView listView;

    public DialogUpdateCartBinding(ConstraintLayout root, Button actionButton, ImageView closeButton, RecyclerView listView) {
        this.root = root;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.listView = listView;
    }
}

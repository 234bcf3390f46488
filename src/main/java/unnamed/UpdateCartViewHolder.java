package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An unavailable bag line in the checkout's update-cart notice (CheckoutItemAdapter kind 2,
 * item_product_update_cart): the adapter finds and sets the views (picture, name, colour, size and
 * quantity, the struck-out price and the divider).
 */
public final class UpdateCartViewHolder extends RecyclerView.ViewHolder {
    public ImageView ivProduct;
    public TextView tvProductName;
    public TextView tvProductPrice;
    public TextView tvProductColor;
    public TextView tvProductSizeQty;
    public View viewDivider;

    public UpdateCartViewHolder(View itemView) {
        super(itemView);
    }
}

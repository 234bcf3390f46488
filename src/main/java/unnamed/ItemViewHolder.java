package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A bag line in the checkout summary (CheckoutItemAdapter kind 1, item_product_checkout): the
 * adapter finds and sets the views (picture, name, unit price, description, quantity and the
 * struck-out list price).
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public View root;
    public ImageView imageView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView priceView;
    public TextView detailView;
    public TextView badgeView;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}

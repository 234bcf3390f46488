package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A product row of ProductAdapter as its heart sees it: product is the one the row shows, added
 * to or removed from the favourites by ClickDispatcher.
 */
public final class ProductHolder extends RecyclerView.ViewHolder {

    public ProductModel product;

    public ProductHolder(View itemView) {
        super(itemView);
    }
}

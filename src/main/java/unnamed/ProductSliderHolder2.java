package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A product row of ProductSliderAdapter2 as its heart sees it: adapter gives the context and
 * session, product is the one the row shows, added to or removed from the favourites by
 * ClickDispatcher.
 */
public final class ProductSliderHolder2 extends RecyclerView.ViewHolder {

    public final ProductSliderAdapter2 adapter;
    public ProductModel product;

    public ProductSliderHolder2(View itemView, ProductSliderAdapter2 adapter) {
        super(itemView);
        this.adapter = adapter;
    }
}

package unnamed;

import android.view.View;

/**
 * A tap on a product card of the search results (ProductAdapter) or a product slider
 * (ProductSliderAdapter2). Kinds 10, 11 and 12 (the card itself), 0 and 1 (the mini card's
 * picture and body) open the product's detail screen through the list's host; kind 2, the mini
 * card's bag button, opens the size sheet to add it to the bag.
 */
public final class ProductCardClickListener implements View.OnClickListener {

    public final int kind;
    public final Object adapter;
    public final Object holder;

    public ProductCardClickListener(int kind, Object adapter, Object holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ProductModel product;
        if (holder instanceof ProductViewHolder) {
            product = ((ProductViewHolder) holder).product;
        } else if (holder instanceof ProductStyleTwoViewHolder) {
            product = ((ProductStyleTwoViewHolder) holder).product;
        } else {
            product = ((MiniProductViewHolder) holder).product;
        }
        if (product == null) {
            return;
        }
        if (adapter instanceof ProductSliderAdapter2) {
            ((ProductSliderAdapter2) adapter).clickListener.onProductClick(product);
            return;
        }
        ProductAdapter productAdapter = (ProductAdapter) adapter;
        if (kind == 2) {
            // The sheet opens once at a time, as from the other cards' bag buttons.
            if (!productAdapter.loadingMore) {
                productAdapter.loadingMore = true;
                productAdapter.currentProduct = product;
                productAdapter.showSizeDialog(product, null);
            }
            return;
        }
        productAdapter.searchFragment.onProductClick(product);
    }
}

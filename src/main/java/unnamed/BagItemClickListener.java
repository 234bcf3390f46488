package unnamed;

import android.os.Bundle;
import android.view.View;

import com.cyvabex.app.Main.BagActivity;
import com.cyvabex.app.Products.ProductDetailActivity;

/**
 * The buttons of a bag row (RecyclerAdapter, bag): kind 0 the row opens the product's detail,
 * kind 1 saves the quantity picked in the row's edit list (the line is updated in the order
 * form, 0 removing it), kind 2 moves the product to the favourites: the store's product is
 * fetched ("getProductById") and BagActivity puts it on the wishlist, then takes the line
 * (kept as its movedItem) out of the bag.
 */
public final class BagItemClickListener implements View.OnClickListener {

    public final RecyclerAdapter adapter;
    public final BagItemViewHolder holder;
    public final int kind;

    public BagItemClickListener(RecyclerAdapter adapter, BagItemViewHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        BagActivity bagActivity = (BagActivity) adapter.extra;
        BagItem item = holder.bagItem;
        switch (kind) {
            case 0: {
                Bundle bundle = new Bundle();
                bundle.putString("productId", item.getProductId());
                InputValidator.openActivity(bagActivity, ProductDetailActivity.class, bundle);
                return;
            }
            case 1: {
                BagButtonClickListener.closeEditor(holder);
                Integer quantity = holder.editQuantity;
                // Nothing was picked, or the same amount: nothing to send.
                if (quantity == null || quantity.equals(item.getQuantity())) {
                    return;
                }
                bagActivity.addItemToOrder(item, RecyclerAdapter.getAdapterPosition(holder), quantity);
                return;
            }
            default: {
                SessionManager session = SessionManager.getInstance();
                bagActivity.movedItem = item;
                InputValidator.showProgress(bagActivity, bagActivity.progressBar2);
                ApiCallUtil.enqueue(AppConfig.getInstance().service.getProductById(session.apiKey, session.token, "examplestore", item.getProductId()),
                        "mainAPI", "getProductById", bagActivity);
            }
        }
    }
}

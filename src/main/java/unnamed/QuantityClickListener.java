package unnamed;

import android.view.View;

import com.cyvabex.app.Main.BagActivity;

/**
 * The minus (kind 0) and plus (kind 1) buttons of a bag row. quantity is the line's amount when
 * the row was bound: minus at 1 removes the line (logged as a removal), otherwise the line is set
 * to one unit less or more. The row allows at most 5.
 */
public final class QuantityClickListener implements View.OnClickListener {

    public final RecyclerAdapter adapter;
    public final int quantity;
    public final BagItemViewHolder holder;
    public final int kind;

    public QuantityClickListener(RecyclerAdapter adapter, int quantity, BagItemViewHolder holder, int kind) {
        this.adapter = adapter;
        this.quantity = quantity;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        BagActivity bagActivity = (BagActivity) adapter.extra;
        int position = RecyclerAdapter.getAdapterPosition(holder);
        if (kind == 0) {
            if (quantity <= 1) {
                bagActivity.trackRemoveFromCart(holder.bagItem, position);
            } else {
                bagActivity.addItemToOrder(holder.bagItem, position, quantity - 1);
            }
            return;
        }
        if (quantity < 5) {
            bagActivity.addItemToOrder(holder.bagItem, position, quantity + 1);
        }
    }
}

package unnamed;

import android.view.View;

/**
 * The edit (kind 0) and cancel (kind 1) buttons of a bag row. Edit opens the row's quantity list,
 * preset to the line's quantity, with its save and cancel buttons; cancel closes it again
 * without changing the line.
 */
public final class BagButtonClickListener implements View.OnClickListener {

    public final BagItemViewHolder holder;
    public final int kind;

    public BagButtonClickListener(BagItemViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            Integer quantity = holder.bagItem != null ? holder.bagItem.getQuantity() : null;
            holder.editQuantity = quantity;
            holder.itemMenu.setText(quantity != null ? String.valueOf(quantity) : "", false);
            holder.menu.setVisibility(View.VISIBLE);
            holder.btnSave.setVisibility(View.VISIBLE);
            holder.btnCancel.setVisibility(View.VISIBLE);
            holder.editQuantityBtn.setVisibility(View.GONE);
            return;
        }
        closeEditor(holder);
    }

    /** Hides the quantity list with its buttons and shows the edit button again. */
    public static void closeEditor(BagItemViewHolder holder) {
        holder.menu.setVisibility(View.GONE);
        holder.btnSave.setVisibility(View.GONE);
        holder.btnCancel.setVisibility(View.GONE);
        holder.editQuantityBtn.setVisibility(View.VISIBLE);
    }
}

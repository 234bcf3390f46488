package unnamed;

import android.widget.CompoundButton;

/**
 * The check box of a colour choice row: marks the colour chosen or not, and tells the list's
 * host (the adapter's extra, when it listens for colours) which row changed.
 */
public final class ColorCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final RecyclerAdapter adapter;
    public final ColorHolder holder;

    public ColorCheckedChangeListener(RecyclerAdapter adapter, ColorHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        holder.colorOption.selected = isChecked;
        if (adapter.extra instanceof ColorSelectionListener) {
            ((ColorSelectionListener) adapter.extra).onColorSelected(holder.getBindingAdapterPosition());
        }
    }
}

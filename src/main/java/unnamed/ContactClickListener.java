package unnamed;

import android.view.View;

/**
 * A tap on a product row of the private contact form (kind 0): ticks or unticks the product, as
 * its check box does.
 */
public final class ContactClickListener implements View.OnClickListener {

    public final RecyclerAdapter adapter;
    public final ContactHolder holder;
    public final int kind;

    public ContactClickListener(RecyclerAdapter adapter, ContactHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        holder.selectedCheck.setChecked(!holder.selectedCheck.isChecked());
    }
}

package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * A choice in a contact form product row: kind 0 the number of units to return, kind 1 the
 * reason. It is written on the product line, which the form sends with the request.
 */
public final class ContactItemSelectedListener implements AdapterView.OnItemClickListener {

    public final ContactHolder holder;
    public final int kind;

    public ContactItemSelectedListener(ContactHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (kind == 0) {
            holder.bagItem.setReturnQuantity((Integer) holder.quantityOptions.get(position));
        } else {
            holder.bagItem.setReturnReason((String) holder.reasonOptions.get(position));
        }
    }
}

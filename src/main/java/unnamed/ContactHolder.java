package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.ck.R;

import java.util.ArrayList;

/**
 * One product of an order on the private contact form (RecyclerAdapter, contact list): whether
 * it is part of the request, how many units and why. The adapter refills the two option lists
 * on each bind.
 */
public final class ContactHolder extends RecyclerView.ViewHolder {

    public final RecyclerAdapter adapter;
    public BagItem bagItem;
    public final TextView nameView;
    public final CompoundButton selectedCheck;
    public final AutoCompleteTextView quantitySelector;
    public final AutoCompleteTextView reasonSelector;
    /** 1 through the line's quantity. */
    public final ArrayList quantityOptions = new ArrayList();
    public final ArrayList reasonOptions = new ArrayList();

    public ContactHolder(RecyclerAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.nameView = (TextView) view.findViewById(R.id.product_name);
        this.selectedCheck = (CompoundButton) view.findViewById(R.id.product_check);
        this.quantitySelector = (AutoCompleteTextView) view.findViewById(R.id.quantity_autocomplete);
        this.reasonSelector = (AutoCompleteTextView) view.findViewById(R.id.reason_autocomplete);
    }
}

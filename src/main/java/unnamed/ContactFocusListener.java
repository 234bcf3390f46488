package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;

/**
 * The quantity (kind 0) and reason (kind 1) fields of a contact form product row take no typing:
 * focusing one opens its list of choices.
 */
public final class ContactFocusListener implements View.OnFocusChangeListener {

    public final ContactHolder holder;
    public final int kind;

    public ContactFocusListener(ContactHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            AutoCompleteTextView field = kind == 0 ? holder.quantitySelector : holder.reasonSelector;
            field.showDropDown();
        }
    }
}

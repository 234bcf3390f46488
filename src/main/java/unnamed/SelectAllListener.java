package unnamed;

import android.widget.CompoundButton;

import com.cyvabex.app.Main.ui.perfil.contact.ContactMessageFragmentPrivate;

/**
 * The "select all" box of the contact message step: marks every product of the order as chosen
 * (or none), which the ticket's item list is built from. Kind 0 is the only one.
 */
public final class SelectAllListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final ContactMessageFragmentPrivate fragment;

    public SelectAllListener(int kind, ContactMessageFragmentPrivate fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        for (Object item : fragment.products) {
            ((BagItem) item).setSelected(isChecked);
        }
        if (fragment.productAdapter != null) {
            fragment.productAdapter.notifyDataSetChanged();
        }
    }
}

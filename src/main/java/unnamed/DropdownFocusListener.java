package unnamed;

import android.view.View;

import com.cyvabex.app.Main.ui.perfil.contact.ContactMessageFragmentPrivate;

/**
 * Opens a dropdown of the contact message step as soon as it takes focus (the fields take no
 * typing): 0 the CFDI use, 1 the order.
 */
public final class DropdownFocusListener implements View.OnFocusChangeListener {

    public final ContactMessageFragmentPrivate fragment;
    public final int kind;

    public DropdownFocusListener(ContactMessageFragmentPrivate fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            return;
        }
        InputValidator.hideKeyboard(fragment.getActivity());
        if (kind == 0) {
            fragment.cfdiAutoComplete.showDropDown();
        } else {
            fragment.orderAutoComplete.showDropDown();
        }
    }
}

package unnamed;

import android.content.Context;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;

import com.cyvabex.app.Login.LoginActivity;
import com.cyvabex.app.Main.ui.perfil.contact.ContactFormFragment;
import com.cyvabex.app.Main.ui.perfil.contact.ContactFormFragmentPrivate;
import com.cyvabex.app.Main.ui.perfil.contact.ContactOrderDetailFragmentPrivate;

/**
 * Focus changes of picked fields, by kind and the host it is made for. Kinds 0 to 3 are lists
 * that take no typing, and focusing them opens the list with the keyboard closed: 0 a bag line's
 * quantity (BagItemViewHolder), 1 the contact form's topic (ContactFormFragment), 2 the signed-in
 * contact form's order (ContactFormFragmentPrivate), 3 the order-detail contact form's order
 * (ContactOrderDetailFragmentPrivate). 5 is LoginActivity's e-mail field: leaving it with a
 * malformed address marks it, coming back to it clears the mark.
 */
public final class QuantityFocusListener implements View.OnFocusChangeListener {

    private final int kind;
    private final Object host;

    public QuantityFocusListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0:
                openList(view, hasFocus, ((BagItemViewHolder) host).itemMenu);
                break;
            case 1:
                openList(view, hasFocus, ((ContactFormFragment) host).topicInput);
                break;
            case 2:
                openList(view, hasFocus, ((ContactFormFragmentPrivate) host).orderInput);
                break;
            case 3:
                openList(view, hasFocus, ((ContactOrderDetailFragmentPrivate) host).orderAutoComplete);
                break;
            default:
                LoginActivity activity = (LoginActivity) host;
                String email = activity.emailInput.getText() == null ? "" : activity.emailInput.getText().toString().trim();
                if (hasFocus || email.isEmpty() || Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    activity.emailLayout.setError(null);
                } else {
                    activity.emailLayout.setError("El correo electrónico no es válido");
                }
                break;
        }
    }

    private static void openList(View view, boolean hasFocus, AutoCompleteTextView list) {
        if (!hasFocus) {
            return;
        }
        InputMethodManager keyboard = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.hideSoftInputFromWindow(view.getWindowToken(), 0);
        list.showDropDown();
    }
}

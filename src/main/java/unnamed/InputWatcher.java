package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cyvabex.app.Bag.DeliveryFragment;

/**
 * The postal-code field of the delivery step's new-address form. A change forgets the previous
 * lookup (neighbourhoods, the neighbourhood field); five digits look the code up ("ZipCode",
 * answered by the fragment) and, when the stock is checked by postal code, check it again for the
 * new code. The kind (1) names the caller.
 */
public final class InputWatcher implements TextWatcher {

    private final int kind;
    private final DeliveryFragment fragment;

    public InputWatcher(int kind, DeliveryFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        if (fragment.binding == null || fragment.getActivity() == null) {
            return;
        }
        String postalCode = text.toString().trim();
        fragment.zipCodeResponse = null;
        fragment.userCpHint = "";
        fragment.binding.listColonias.setVisibility(View.GONE);
        if (postalCode.length() != 5) {
            return;
        }
        fragment.binding.edtAddress.setText("");
        fragment.binding.edtCP.setError(null);
        SessionManager session = SessionManager.getInstance();
        ApiCallUtil.enqueue(AppConfig.getInstance().service.getPostalAddress(session.apiKey, session.token, "vtex", postalCode),
                "mainAPI", "ZipCode", fragment);
        if (!fragment.stockJson.isEmpty() && fragment.newAddressMode) {
            fragment.validateShipStock();
            fragment.validatePickStock();
        }
    }
}

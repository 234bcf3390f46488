package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.cyvabex.app.Bag.ShippingDetailFragment;
import com.cyvabex.app.Login.LoginActivity;
import com.cyvabex.app.Main.ui.perfil.EditAddressFragment;
import com.cyvabex.app.Main.ui.perfil.store.StoresFragment;

/**
 * Follows what is typed into the forms' fields, told apart by kind:
 * 0 a field of the fiscal-data form (the (presenter, field) constructor): the presenter
 *   re-checks that field;
 * 2 the zip code of EditAddressFragment: five digits ask the server for the place ("ZipCode");
 * 3 e-mail and password of LoginActivity: the login button is usable while both hold text;
 * 5 SearchFragment's and 6 SearchResultFragment's search field: from three characters on, the
 *   suggestions are asked for ("getSearchAutoComplete");
 * 7 the contact fields of ShippingDetailFragment: the form is validated again;
 * 8 the store locator's search field: cancel shows while there is text to cancel.
 * The replies of the requests come to the host's success/error/failure.
 */
public final class TextWatcherAdapter implements TextWatcher {

    private static final int MIN_SEARCH_LENGTH = 3;
    private static final int ZIP_CODE_LENGTH = 5;

    public final int kind;
    public final Object host;
    /** The field the fiscal-data presenter checks (kind 0 only). */
    public final EditText field;

    public TextWatcherAdapter(int kind, Object host) {
        this.kind = kind;
        this.host = host;
        this.field = null;
    }

    public TextWatcherAdapter(DatosFiscalesPresenter presenter, EditText field) {
        this.kind = 0;
        this.host = presenter;
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString().trim();
        SessionManager session = SessionManager.getInstance();
        switch (kind) {
            case 0:
                ((DatosFiscalesPresenter) host).onTextChanged(field);
                return;
            case 2:
                if (text.length() == ZIP_CODE_LENGTH) {
                    ApiCallUtil.enqueue(AppConfig.getInstance().service.getPostalAddress(session.apiKey, session.token, "vtex", text),
                            "mainAPI", "ZipCode", (EditAddressFragment) host);
                }
                return;
            case 3: {
                LoginActivity activity = (LoginActivity) host;
                boolean filled = true;
                for (EditText input : activity.inputs) {
                    filled &= input.getText() != null && !input.getText().toString().trim().isEmpty();
                }
                activity.setLoginButtonEnabled(filled);
                return;
            }
            case 5:
            case 6:
                if (text.length() >= MIN_SEARCH_LENGTH) {
                    ApiCallUtil.enqueue(AppConfig.getInstance().service.autocompleteProductSearch(session.apiKey, session.token, "vtex", text),
                            "mainAPI", "getSearchAutoComplete", (ApiCallback) host);
                }
                return;
            case 7:
                ((ShippingDetailFragment) host).validateForm();
                return;
            case 8:
                ((StoresFragment) host).cancelSearch.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
                return;
            default:
                throw new IllegalStateException("No text watcher of kind " + kind);
        }
    }
}

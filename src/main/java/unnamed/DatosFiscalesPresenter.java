package unnamed;

import android.content.Context;
import android.view.ViewParent;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

/**
 * The state of the fiscal-data form (inc_datos_fiscales) behind the invoice dialog: the SAT
 * catalogues and states the dropdowns list (in the dropdowns' order, so a position indexes
 * them), the options picked, and the person type the RFC implies, which decides how the RFC is
 * checked (FiscalDataDialogClickListener).
 */
public final class DatosFiscalesPresenter {

    public final IncDatosFiscalesBinding binding;
    public final Context context;
    public final ArrayList<CfdiResponse.CfdiOption> usoCfdi = new ArrayList<>();
    public final ArrayList<CfdiResponse.CfdiOption> regimen = new ArrayList<>();
    public final ArrayList<CatalogoEstadosResponse.ViewState> estados = new ArrayList<>();
    public CfdiResponse.CfdiOption usageOption;
    public CfdiResponse.CfdiOption regimeOption;
    /** The payment form; the dialog offers none, so it stays null and is sent empty. */
    public CfdiResponse.CfdiOption paymentOption;
    public CatalogoEstadosResponse.ViewState stateOption;
    /** 1 while the dialog invoices an order (the only use so far). */
    public int mode;
    /** 0 not known yet, 1 a person (13-character RFC), 2 a company (12 characters). */
    public int personType;

    public DatosFiscalesPresenter(IncDatosFiscalesBinding binding, Context context) {
        this.binding = binding;
        this.context = context;
    }

    /** A dropdown opens on a tap, with the keyboard closed (ClickHandler kind 7). */
    public void setupDropdown(AutoCompleteTextView dropdown) {
        dropdown.setOnClickListener(new ClickHandler(7, this, dropdown));
    }

    /** Works out the person type again from the RFC typed so far. */
    public void refresh() {
        int length = textOf(binding.editRfc).length();
        personType = length == 13 ? 1 : length == 12 ? 2 : 0;
    }

    /** As a field is typed into (TextWatcherAdapter): its error goes and the form is refreshed. */
    public void onTextChanged(TextView field) {
        clearError(field);
        refresh();
    }

    /** Shows message on the field (on its TextInputLayout when it has one) and focuses it. */
    public void showError(TextView field, int message) {
        TextInputLayout layout = layoutOf(field);
        if (layout != null) {
            layout.setError(context.getString(message));
        } else {
            field.setError(context.getString(message));
        }
        field.requestFocus();
    }

    public void clearError(TextView field) {
        TextInputLayout layout = layoutOf(field);
        if (layout != null) {
            layout.setError(null);
        } else {
            field.setError(null);
        }
    }

    /** The field's text, trimmed; "" for none. */
    public static String textOf(TextView field) {
        return field.getText() == null ? "" : field.getText().toString().trim();
    }

    private static TextInputLayout layoutOf(TextView field) {
        ViewParent parent = field.getParent();
        while (parent != null && !(parent instanceof TextInputLayout)) {
            parent = parent.getParent();
        }
        return (TextInputLayout) parent;
    }
}

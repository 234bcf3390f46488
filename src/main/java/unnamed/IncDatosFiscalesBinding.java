/*
 * Binds the views of the fiscal-data form: bind wraps an already inflated root view, and the
 * constructor looks up each text field, dropdown, notice and button once by its id. Callers then
 * read them as final fields instead of calling findViewById again. A view whose id is missing from
 * the layout leaves its field null.
 */
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.cyvabex.ck.R;

/**
 * View binding of inc_datos_fiscales, the fiscal-data form included in the invoice dialog.
 */
public final class IncDatosFiscalesBinding {

    /**
     * The view handed to bind, returned unchanged by getRoot.
     */
    public final View root;
    public final TextInputEditText editNombre;
    public final TextInputEditText editRfc;
    public final TextInputEditText editEmail;
    public final TextInputEditText editCodigoPostal;
    public final TextInputEditText editCalle;
    public final TextInputEditText editNumeroExterior;
    public final TextInputEditText editColonia;
    public final TextInputEditText editMunicipio;
    public final TextInputEditText editCiudad;
    public final TextInputEditText editTelefono;
    public final TextInputEditText editCelular;
    public final TextView textPais;
    public final AutoCompleteTextView dropdownUsoCfdi;
    public final AutoCompleteTextView dropdownRegimenFiscal;
    public final AutoCompleteTextView dropdownEstado;
    public final View layoutAviso;
    public final Button btnLimpiar;
    public final Button btnBuscarCodigoPostal;

    /**
     * All lookups happen here, at construction, so the binding must be made after the layout is
     * inflated. Views added or replaced later are not picked up.
     */
    private IncDatosFiscalesBinding(View root) {
        this.root = root;
        editNombre = root.findViewById(R.id.editNombre);
        editRfc = root.findViewById(R.id.editRfc);
        editEmail = root.findViewById(R.id.editEmail);
        editCodigoPostal = root.findViewById(R.id.editCodigoPostal);
        editCalle = root.findViewById(R.id.editCalle);
        editNumeroExterior = root.findViewById(R.id.editNumeroExterior);
        editColonia = root.findViewById(R.id.editColonia);
        editMunicipio = root.findViewById(R.id.editMunicipio);
        editCiudad = root.findViewById(R.id.editCiudad);
        editTelefono = root.findViewById(R.id.editTelefono);
        editCelular = root.findViewById(R.id.editCelular);
        textPais = root.findViewById(R.id.textPais);
        dropdownUsoCfdi = root.findViewById(R.id.dropdownUsoCfdi);
        dropdownRegimenFiscal = root.findViewById(R.id.dropdownRegimenFiscal);
        dropdownEstado = root.findViewById(R.id.dropdownEstado);
        layoutAviso = root.findViewById(R.id.layoutAviso);
        btnLimpiar = root.findViewById(R.id.btnLimpiar);
        btnBuscarCodigoPostal = root.findViewById(R.id.btnBuscarCodigoPostal);
    }

    /**
     * The only way to create a binding. A null root fails with a NullPointerException at the first
     * lookup.
     */
    public static IncDatosFiscalesBinding bind(View root) {
        return new IncDatosFiscalesBinding(root);
    }

    /**
     * Same view as the root field, for code that expects a getter.
     */
    public View getRoot() {
        return root;
    }
}

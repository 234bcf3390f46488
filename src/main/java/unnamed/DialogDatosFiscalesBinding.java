package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

/**
 * View binding of dialog_datos_fiscales, the invoice dialog: save button, the included form,
 * close icon, the form's scroll view, progress, subtitle and title. kind is the layout's number
 * in the merged bindings (5).
 */
public final class DialogDatosFiscalesBinding {

    public final ConstraintLayout root;
    public final Button btnGuardar;
    public final IncDatosFiscalesBinding incDatos;
    public final ImageView ivClose;
    public final NestedScrollView nsvDatos;
    public final ProgressBar progress;
    public final TextView txtSubtitle;
    public final TextView txtTitle;
    public final int kind;

    public DialogDatosFiscalesBinding(ConstraintLayout root, Button btnGuardar, IncDatosFiscalesBinding incDatos, ImageView ivClose, NestedScrollView nsvDatos, ProgressBar progress, TextView txtSubtitle, TextView txtTitle, int kind) {
        this.root = root;
        this.btnGuardar = btnGuardar;
        this.incDatos = incDatos;
        this.ivClose = ivClose;
        this.nsvDatos = nsvDatos;
        this.progress = progress;
        this.txtSubtitle = txtSubtitle;
        this.txtTitle = txtTitle;
        this.kind = kind;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}

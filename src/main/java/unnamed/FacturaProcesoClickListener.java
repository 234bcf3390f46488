package unnamed;

import android.view.View;

import com.cyvabex.app.Main.ui.perfil.orders.FacturaEnProcesoDialogFragment;

/**
 * The "invoice in process" notice's close icon (0) and accept button (1): both close it, and the
 * dialog's onDismiss tells the screen below.
 */
public final class FacturaProcesoClickListener implements View.OnClickListener {

    public final FacturaEnProcesoDialogFragment dialog;
    public final int kind;

    public FacturaProcesoClickListener(FacturaEnProcesoDialogFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismissAllowingStateLoss();
    }
}

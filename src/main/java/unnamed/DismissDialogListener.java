package unnamed;

import android.content.DialogInterface;

/**
 * The "Continuar" button of the delivery step's address-required notice: it only closes the
 * notice, so the buyer can add an address. The kind tells which check raised it (0 new address
 * without a street, 1 no address chosen, 2 an address without a name).
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {

    private final int kind;

    public DismissDialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

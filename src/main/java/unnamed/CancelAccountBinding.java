package unnamed;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

/**
 * View binding of fragment_cancel_account: the root, the accept and cancel buttons and the
 * "I understand" check box the accept needs.
 */
public final class CancelAccountBinding {

    public final LinearLayout root;
    public final Button acceptButton;
    public final Button cancelButton;
    public final CheckBox checkBox;

    public CancelAccountBinding(LinearLayout root, Button acceptButton, Button cancelButton, CheckBox checkBox) {
        this.root = root;
        this.acceptButton = acceptButton;
        this.cancelButton = cancelButton;
        this.checkBox = checkBox;
    }
}

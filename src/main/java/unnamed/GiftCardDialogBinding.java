package unnamed;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The views of the gift card recipient dialog (dialog_present_giftcard) that the product screen
 * uses; it fills the fields one by one after checking that the layout has them all.
 */
public final class GiftCardDialogBinding {

    /** Which dialog layout this binds; the product screen's is 0. */
    public final int kind;
    public LinearLayout dataLayout;
    public Button continueButton;
    public CheckBox noCheckBox;
    public CheckBox yesCheckBox;
    public TextView forceSelectText;
    public TextInputEditText aliasInput;
    public TextInputEditText confirmEmailInput;
    public TextInputEditText dateInput;
    public TextInputEditText emailInput;
    public TextInputEditText messageInput;
    public TextInputEditText nameInput;

    public GiftCardDialogBinding(int kind) {
        this.kind = kind;
    }
}

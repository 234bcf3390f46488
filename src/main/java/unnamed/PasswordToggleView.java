package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * The eye at the end of a password field (after Material's password toggle end icon): a click
 * (ClickDispatcher2's kind 4) masks or unmasks editText, then refresh shows the eye's state.
 */
public final class PasswordToggleView {

    public final EditText editText;
    public final ImageView icon;

    public PasswordToggleView(EditText editText, ImageView icon) {
        this.editText = editText;
        this.icon = icon;
    }

    /** The eye is checked (activated) while the text shows plain. */
    public void refresh() {
        if (icon != null) {
            icon.setActivated(editText != null
                    && !(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
        }
    }
}

package unnamed;

import android.view.View;

import com.cyvabex.app.Login.UpdateProfileLoginActivity;

/**
 * Focus of UpdateProfileLoginActivity's gender field (kind 4): opens its list, the only way to
 * fill it.
 */
public final class GenderFocusListener implements View.OnFocusChangeListener {

    private final int kind;
    private final UpdateProfileLoginActivity activity;

    public GenderFocusListener(int kind, UpdateProfileLoginActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.binding.editGender.showDropDown();
        }
    }
}

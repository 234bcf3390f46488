package unnamed;

import android.view.View;

import com.cyvabex.app.Main.ui.perfil.UpdatePasswordStepOne;
import com.cyvabex.app.Main.ui.perfil.UpdatePasswordStepTwo;
import com.cyvabex.ck.R;

/**
 * Clicks of the change-password screens, told apart by a kind.
 * 6: UpdatePasswordStepOne's continue: an empty current password is flagged on its field;
 * otherwise it is kept in the screen's password and the sign-in chain starts with the token
 * request ("getAuthenticationToken"; the screen then signs in with it).
 * 7: UpdatePasswordStepTwo's cancel: back to the profile menu, dropping both steps.
 */
public final class FragmentClickListener implements View.OnClickListener {

    private final int kind;
    private final Object target;

    public FragmentClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 6: {
                UpdatePasswordStepOne fragment = (UpdatePasswordStepOne) target;
                fragment.passwordLayout.setError(null);
                if (EditTextUtils.isEmpty(fragment.currentPasswordInput)) {
                    fragment.passwordLayout.setError(fragment.getString(R.string.textinput_error_required_value));
                    fragment.currentPasswordInput.requestFocus();
                    return;
                }
                fragment.password = fragment.currentPasswordInput.getText().toString();
                ApiCallUtil.enqueue(AppConfig.getInstance().service.requestToken(new TokenRequest()),
                        "mainAPI", "getAuthenticationToken", fragment);
                break;
            }
            case 7: {
                UpdatePasswordStepTwo fragment = (UpdatePasswordStepTwo) target;
                fragment.navigation.navController.popBackStack(R.id.navigation_perfil, false);
                break;
            }
            default:
                break;
        }
    }
}

package unnamed;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.app.Main.ui.perfil.UpdatePasswordStepTwo;
import com.cyvabex.ck.R;

/**
 * Clicks of the second change-password step, told apart by a kind.
 * 0: the top bar: back to the first step.
 * 1: confirm. The code sent by e-mail must be filled in and the new password must fit the rules
 * and match its confirmation (validatePasswords flags the field otherwise); then the new password
 * is sent with the code ("resetPassword"), and the screen shows the reply.
 */
public final class PasswordStepTwoClickListener implements View.OnClickListener {

    private final UpdatePasswordStepTwo fragment;
    private final int kind;

    public PasswordStepTwoClickListener(UpdatePasswordStepTwo fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        // The code field is only local to onCreateView, so it is found in the view.
        EditText codeInput = fragment.requireView().findViewById(R.id.textinput_3_edittext);
        TextInputLayout codeLayout = fragment.requireView().findViewById(R.id.textinput_3);
        codeLayout.setError(null);
        if (EditTextUtils.isEmpty(codeInput)) {
            codeLayout.setError(fragment.getString(R.string.textinput_error_required_value));
            codeInput.requestFocus();
            return;
        }
        if (!fragment.validatePasswords()) {
            return;
        }
        SessionManager session = SessionManager.getInstance();
        ResetPasswordRequest request = new ResetPasswordRequest(session.user.getEmail(),
                codeInput.getText().toString().trim(), fragment.passwordInput.getText().toString());
        ApiCallUtil.enqueue(AppConfig.getInstance().service.resetPasswordWithPassword(session.apiKey, session.token, "vtex", request),
                "mainAPI", "resetPassword", fragment);
        fragment.analytics.trackFormSubmit("4", "Nueva Contraseña/Perfil",
                AppConfig.getInstance().baseUrl + "v1/acme/vtex/authentication/resetpassword/withpassword", "Confirmar");
    }
}

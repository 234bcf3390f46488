package unnamed;

import android.content.Intent;
import android.view.View;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Login.LoginActivity;
import com.cyvabex.app.Login.RecoverPasswordStepThree;
import com.cyvabex.ck.R;

/**
 * The clicks of RecoverPasswordStepThree, by kind: 0 save (the new password must be filled in,
 * have at least 8 characters and be typed the same twice; then it is sent with the e-mail and the
 * access code under "resetPassword"), 1 cancel (back to the log-in screen, the recovery dropped).
 */
public final class StepThreeClickListener implements View.OnClickListener {

    private final RecoverPasswordStepThree activity;
    private final int kind;

    public StepThreeClickListener(RecoverPasswordStepThree activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 0) {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
            return;
        }
        activity.passwordLayout.setError(null);
        activity.confirmLayout.setError(null);
        String password = activity.passwordInput.getText() == null ? "" : activity.passwordInput.getText().toString();
        String confirm = activity.confirmInput.getText() == null ? "" : activity.confirmInput.getText().toString();
        if (password.isEmpty()) {
            activity.passwordLayout.setError(activity.getString(R.string.textinput_error_required_value));
            return;
        }
        if (password.length() < 8) {
            activity.passwordLayout.setError("La contraseña debe tener al menos 8 caracteres");
            return;
        }
        if (!password.equals(confirm)) {
            activity.confirmLayout.setError("Las contraseñas no coinciden");
            return;
        }
        ApiCallUtil.enqueue(AppConfig.getInstance().service.resetPasswordWithAccessKey(
                BaseActivity.analytics.apiKey,
                BaseActivity.analytics.token,
                "vtex",
                new ResetPasswordRequest(activity.mail, activity.code, password)), "mainAPI", "resetPassword", activity);
    }
}

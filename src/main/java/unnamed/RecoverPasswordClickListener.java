package unnamed;

import android.util.Patterns;
import android.view.View;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Login.RecoverPassword;

/**
 * The clicks of RecoverPassword, by kind: 0 the recover button (the e-mail must be filled in and
 * well formed; then the recovery is started for it under "getAuthenticationToken", whose reply
 * opens the access-code screen), 1 the back arrow.
 */
public final class RecoverPasswordClickListener implements View.OnClickListener {

    private final RecoverPassword activity;
    private final int kind;

    public RecoverPasswordClickListener(RecoverPassword activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 0) {
            activity.onBackPressed();
            return;
        }
        // passwordInput is the screen's e-mail field.
        String email = activity.passwordInput.getText() == null ? ""
                : activity.passwordInput.getText().toString().toLowerCase().replace(" ", "");
        if (email.isEmpty()) {
            activity.passwordLayout.setError("Ingresa tu correo electrónico");
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            activity.passwordLayout.setError("El correo electrónico no es válido");
            return;
        }
        activity.passwordLayout.setError(null);
        ApiCallUtil.enqueue(AppConfig.getInstance().service.startAuthentication(
                BaseActivity.analytics.apiKey,
                BaseActivity.analytics.token,
                "vtex",
                new AuthenticationRequest(email)), "mainAPI", "getAuthenticationToken", activity);
    }
}

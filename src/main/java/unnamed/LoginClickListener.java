package unnamed;

import android.content.Intent;
import android.util.Patterns;
import android.view.View;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Login.LoginActivity;
import com.cyvabex.app.Login.RecoverPassword;

/**
 * The clicks of LoginActivity, by kind: 0 the log-in button (checks both fields, then asks the
 * store for an authentication token under "getAuthenticationToken", whose reply makes the screen
 * send the credentials), 1 the back arrow, 2 the Facebook image (presses the hidden Facebook
 * button), 3 "forgot password" (RecoverPassword, with the same background), 4 the Google image
 * (Google's sign-in screen, answered in onActivityResult with request 200).
 */
public final class LoginClickListener implements View.OnClickListener {

    private final LoginActivity activity;
    private final int kind;

    public LoginClickListener(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                logIn();
                break;
            case 1:
                activity.onBackPressed();
                break;
            case 2:
                activity.facebookLoginButton.performClick();
                break;
            case 3:
                Intent intent = new Intent(activity, RecoverPassword.class);
                intent.putExtra("fileType", activity.fileType);
                intent.putExtra("url", activity.url);
                activity.startActivity(intent);
                break;
            default:
                activity.startActivityForResult(activity.googleSignInClient.getSignInIntent(),
                        activity.googleSignInRequestCode);
                break;
        }
    }

    /** Stops at the first empty or malformed field, marking it; otherwise starts the sign-in. */
    private void logIn() {
        activity.emailLayout.setError(null);
        activity.passwordLayout.setError(null);
        String email = activity.emailInput.getText() == null ? ""
                : activity.emailInput.getText().toString().trim().toLowerCase();
        if (email.isEmpty()) {
            activity.emailLayout.setError("Ingresa tu correo electrónico");
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            activity.emailLayout.setError("El correo electrónico no es válido");
            return;
        }
        if (EditTextUtils.isEmpty(activity.passwordInput)) {
            activity.passwordLayout.setError("Ingresa tu contraseña");
            return;
        }
        activity.userEmail = email;
        BaseActivity.appState.showProgress(activity, activity.progressBar2);
        ApiCallUtil.enqueue(AppConfig.getInstance().service.startAuthentication(
                BaseActivity.analytics.apiKey,
                BaseActivity.analytics.token,
                "vtex",
                new AuthenticationRequest(email)), "mainAPI", "getAuthenticationToken", activity);
    }
}

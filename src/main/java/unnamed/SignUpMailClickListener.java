package unnamed;

import android.util.Patterns;
import android.view.View;

import com.cyvabex.app.SignUp.SignUpMailActivity;

/**
 * The click listener of SignUpMailActivity: 0 continue with the typed e-mail (it must be well
 * formed; then the store is asked whether an account has it), 1 the Facebook image (presses the
 * hidden Facebook button), 2 the back arrow, 3 the Google image (Google's sign-in screen, answered
 * with request 200).
 */
public final class SignUpMailClickListener implements View.OnClickListener {

    private final SignUpMailActivity activity;
    private final int kind;

    public SignUpMailClickListener(SignUpMailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                String email = activity.emailInput.getText().toString().trim().toLowerCase();
                if (email.isEmpty()) {
                    activity.searchLayout.setError("Ingresa tu correo electrónico");
                } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    activity.searchLayout.setError("El correo electrónico no es válido");
                } else {
                    activity.mail = email;
                    activity.socialNetwork = "";
                    activity.checkUserExists();
                }
                break;
            case 1:
                activity.fbLoginButton.performClick();
                break;
            case 2:
                activity.onBackPressed();
                break;
            default:
                activity.startActivityForResult(activity.googleSignInClient.getSignInIntent(), activity.signInRequestCode);
                break;
        }
    }
}

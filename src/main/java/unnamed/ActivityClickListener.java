package unnamed;

import android.content.Intent;
import android.view.View;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Login.RecoverPasswordStepTwo;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.app.SignUp.AccessCodeActivity;
import com.cyvabex.ck.R;

/**
 * The click listener of two screens, told apart by the screen it is made for and a kind.
 * NavigationActivity: 1 the toolbar's home button (selects the home tab). AccessCodeActivity: 1
 * the continue button: the typed code must have its six characters; a sign-up (type 1) sends it
 * with the e-mail under "authenticateWithAccessKey", a password recovery (type 2) takes it to the
 * next recovery step, where the new password is sent together with it.
 */
public final class ActivityClickListener implements View.OnClickListener {

    private final Object host;
    private final int kind;

    public ActivityClickListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (host instanceof NavigationActivity) {
            ((NavigationActivity) host).bottomNavigationView.setSelectedItemId(R.id.navigation_home);
        } else if (host instanceof AccessCodeActivity) {
            onContinue((AccessCodeActivity) host);
        }
    }

    private static void onContinue(AccessCodeActivity activity) {
        activity.tilCode.setError(null);
        String code = activity.txtAccessCode.getText() == null ? "" : activity.txtAccessCode.getText().toString().trim();
        if (code.length() != 6) {
            activity.tilCode.setError("Ingresa el código de 6 caracteres que te enviamos");
            return;
        }
        if (activity.type != null && activity.type == 2) {
            Intent intent = new Intent(activity, RecoverPasswordStepTwo.class);
            intent.putExtra("mail", activity.mail);
            intent.putExtra("code", code);
            activity.startActivity(intent);
            return;
        }
        ApiCallUtil.enqueue(AppConfig.getInstance().service.authenticateWithAccessKey(
                BaseActivity.analytics.apiKey,
                BaseActivity.analytics.token,
                "vtex",
                new AccessKeyRequest(activity.mail, code)), "mainAPI", "authenticateWithAccessKey", activity);
    }
}

/*
 * Routes SignUpActivity's clicks by the kind fixed at construction: kind 2 checks the sign-up form
 * and sends the registration, kind 3 opens the terms screen, and any other kind opens the privacy
 * screen. The check clears earlier errors, then tests name, e-mail, surname, the privacy consent
 * and the terms consent in that order, stopping at the first failure. Only when all pass does it
 * show progress and enqueue signUp under "mainAPI"/"registerNewUser", with the activity taking the
 * reply.
 */
package unnamed;

import android.content.Intent;
import android.util.Patterns;
import android.view.View;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Landing.PrivacyPolicyActivity;
import com.cyvabex.app.Landing.TermsAndConditionsActivity;
import com.cyvabex.app.SignUp.SignUpActivity;
import com.cyvabex.ck.R;

/**
 * The clicks of SignUpActivity, by kind: 2 the continue button (checks the fields and both
 * consents, then registers the account under "registerNewUser"), 3 the terms text, 4 the privacy
 * text.
 */
public final class SignUpClickListener implements View.OnClickListener {

    private final SignUpActivity activity;
    private final int kind;

    public SignUpClickListener(SignUpActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2:
                register();
                break;
            case 3:
                activity.startActivity(new Intent(activity, TermsAndConditionsActivity.class));
                break;
            // Kind 4 and any unexpected kind land here, so a wrong kind opens the privacy screen
            // rather than doing nothing.
            default:
                activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
                break;
        }
    }

    /** Stops at the first missing value, marking its field or telling which consent is missing. */
    private void register() {
        // Errors from an earlier attempt are cleared first; otherwise a field the user has since
        // fixed would keep its red message.
        activity.tilSearchStore.setError(null);
        activity.tilEmail.setError(null);
        activity.tilPhone.setError(null);
        String required = activity.getString(R.string.textinput_error_required_value);
        if (EditTextUtils.isEmpty(activity.txtName)) {
            activity.tilSearchStore.setError(required);
            activity.txtName.requestFocus();
            return;
        }
        // A null text becomes "", which fails the e-mail pattern, so an empty field and a
        // malformed address both get the same required-value error.
        String email = activity.txtEmail.getText() == null ? "" : activity.txtEmail.getText().toString().trim();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            activity.tilEmail.setError(required);
            activity.txtEmail.requestFocus();
            return;
        }
        if (EditTextUtils.isEmpty(activity.txtSurname)) {
            activity.tilPhone.setError(required);
            activity.txtSurname.requestFocus();
            return;
        }
        // Consent problems are shown as toasts, not field errors; privacy is checked before terms,
        // so only one message appears per tap.
        if (!activity.privacy.isChecked()) {
            ToastHelper.make(R.style.mytoast_error, activity, "Debes aceptar el aviso de privacidad").show();
            return;
        }
        if (!activity.terms.isChecked()) {
            ToastHelper.make(R.style.mytoast_error, activity, "Debes aceptar los términos y condiciones").show();
            return;
        }
        BaseActivity.appState.showProgress(activity, activity.progress);
        // Reaching this line means both boxes are checked, hence the two true flags; the e-mail is
        // lower-cased and the optional fields go through text(), so a missing value is sent as "".
        SignUpRequest request = new SignUpRequest(email.toLowerCase(), activity.accessCode,
                activity.txtName.getText().toString().trim(),
                activity.txtSurname.getText().toString().trim(),
                text(activity.txtSurname2), text(activity.txtAddres), text(activity.txtDocument),
                true, true);
        ApiCallUtil.enqueue(AppConfig.getInstance().service.signUp(
                BaseActivity.analytics.apiKey,
                BaseActivity.analytics.token,
                "vtex",
                request), "mainAPI", "registerNewUser", activity);
    }

    /**
     * Null-safe trimmed text: a field with no text yields "" instead of throwing.
     */
    private static String text(android.widget.EditText field) {
        return field.getText() == null ? "" : field.getText().toString().trim();
    }
}

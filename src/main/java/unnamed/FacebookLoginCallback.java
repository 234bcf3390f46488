package unnamed;

import com.cyvabex.ck.R;
import com.cyvabex.app.Login.LoginActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

/**
 * The Facebook log-in result of LoginActivity (kind 28): a granted log-in asks Graph for the
 * profile (LoginActivity.requestFacebookProfile, answered by GraphCallback kind 1); a cancelled
 * or failed one only shows a toast.
 */
public final class FacebookLoginCallback implements FacebookCallback<LoginResult> {

    private final int kind;
    private final LoginActivity activity;

    public FacebookLoginCallback(int kind, LoginActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResult result) {
        activity.requestFacebookProfile();
    }

    @Override
    public void onCancel() {
        ToastHelper.make(R.style.mytoast_error, activity, "Login Canceled").show();
    }

    @Override
    public void onError(FacebookException error) {
        ToastHelper.make(R.style.mytoast_error, activity, "Login Error").show();
    }
}

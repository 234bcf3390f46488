package unnamed;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Login.LoginActivity;
import com.cyvabex.ck.R;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

/**
 * The Graph "me" answer of LoginActivity's Facebook log-in (kind 1): the profile's e-mail becomes
 * the user's e-mail and the credentials are sent, as after a Google sign-in. A profile without an
 * e-mail (not shared, or the request failed) only shows a toast. (The sign-up screen's Graph
 * answer is handled by MultiTypeHandler.)
 */
public final class GraphCallback implements GraphRequest.GraphJSONObjectCallback {

    private final int kind;
    private final Object host;

    public GraphCallback(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onCompleted(JSONObject profile, GraphResponse response) {
        LoginActivity activity = (LoginActivity) host;
        String email = profile == null ? "" : profile.optString("email", "");
        if (email.isEmpty()) {
            ToastHelper.make(R.style.mytoast_error, activity,
                    "No fue posible obtener el correo de tu cuenta de Facebook").show();
            return;
        }
        activity.userEmail = email;
        BaseActivity.appState.showProgress(activity, activity.progressBar2);
        activity.authenticate();
    }
}

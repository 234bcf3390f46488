/*
 * Shows a screen where a user whose session has lapsed types their password again to renew it,
 * using the email already held in analytics.userSession. The login button calls reauthenticate,
 * which sends a sign-in request and names this activity as the callback, so the reply comes back
 * through success, error or failure under the endpoint "authenticateWithCredentials". A successful
 * reply with a user object saves the authentication data and the user, then closes the screen.
 * Other outcomes show an error toast, and a success without a user sends the user to the landing
 * screen. Pressing back tears the session down instead of just closing the activity.
 */
package com.cyvabex.app.Main;

import android.view.View;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;
import com.cyvabex.app.Landing.LandingActivity;
import com.cyvabex.ck.R;

import unnamed.ApiCall;
import unnamed.ApiCallUtil;
import unnamed.ApiCallback;
import unnamed.AppConfig;
import unnamed.AuthResult;
import unnamed.RefreshSessionClickListener;
import unnamed.EcommerceTracker;
import unnamed.ErrorResult;
import unnamed.LoginRequest;
import unnamed.InputValidator;
import unnamed.AuthenticationResponse;
import unnamed.SessionEvent;
import unnamed.SessionManager;
import unnamed.ThreadHelper;
import unnamed.ToastHelper;
import unnamed.VtexStoreService;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class RefreshSessionActivity extends com.cyvabex.app.Base.BaseActivity implements ApiCallback {


    public Button loginButton;
    public Button recoverPasswordButton;
    public TextInputEditText passwordInput;

    /**
     * Used only to record error messages under the "Refresh-Session" tag; it never takes part in
     * signing in.
     */
    public EcommerceTracker authManager;


    /**
     * Layout for this screen; the view IDs looked up in s() must exist in it, or findViewById
     * returns null and the listener setup fails.
     */
    @Override
    public final int getLayoutResId() {
        return R.layout.activity_refresh_session;
    }

    @Override
    public final void initViews() {

        loginButton = findViewById(R.id.btnAction);
        recoverPasswordButton = findViewById(R.id.btnRecuperarPassword);
        passwordInput = findViewById(R.id.textinput_2_edittext);

        authManager = new EcommerceTracker(this);

        // Tapping does nothing visible when reauthenticate's preconditions fail, because no
        // request is sent and no message is shown.
        loginButton.setOnClickListener((View v) -> {
            reauthenticate();
        });
        recoverPasswordButton.setOnClickListener(new RefreshSessionClickListener(this, 1));



    }

    /**
     * Does not call super, so back does not simply close this screen. SessionEvent(1) is posted
     * before the bus is cleared so that current subscribers still receive it. Threads are reset,
     * the landing screen is opened, and ApiCallUtil.logoutRequested is raised.
     */
    @Override
    public final void onBackPressed() {
        analytics.clear();
        EventBus.getDefault().post(new SessionEvent(1));
        EventBus.getDefault().removeAllStickyEvents();
        ThreadHelper.resetAll();
        InputValidator.restartAt(this, LandingActivity.class);
        ApiCallUtil.logoutRequested = true;
    }

    /**
     * Dispatches on the endpoint string and ignores any endpoint not listed. The response must be
     * an ApiResponse2, or the cast throws.
     */
    @Override
    public final void success(String type, String endpoint, Object response) {
        Object rxResponse = ((Response) response).body();

        switch (endpoint) {
            // A reply from the token endpoint triggers the credential sign-in again with the same
            // stored email and the typed password.
            case "getAuthenticationToken":
                AuthenticationResponse resultData = (AuthenticationResponse) rxResponse;
                reauthenticate();
                break;
            case "authenticateWithCredentials":
                AuthResult authResult = (AuthResult) rxResponse;
                if (authResult.isSuccess()) {
                    // The result is persisted under "authenticationInfo" before
                    // SessionManager.restore runs, and is then mirrored onto analytics.authResult.
                    SessionManager.save(this, authResult, "authenticationInfo");
                    SessionManager.restore(this);
                    analytics.authResult = authResult;

                    // A successful sign-in without a user object is treated as a session that
                    // cannot be renewed: the session is cleared and the landing screen opens, but
                    // this activity is not finished.
                    if (authResult.getData().getUser() != null) {
                        SessionManager.save(this, authResult.getData().getUser(), "userObject");
                        analytics.user = authResult.getData().getUser();
                        finish();
                    } else {
                        ToastHelper.make(R.style.mytoast_error, RefreshSessionActivity.this,
                                "Es necesario volver a iniciar sesión.").show();
                        analytics.clear();
                        InputValidator.restartAt(this, LandingActivity.class);
                    }
                } else {
                    // Two known error codes map to fixed messages; any other code is shown to the
                    // user as it was received.
                    if (authResult.getMessage().equals("WrongCredentials")) {
                        ToastHelper.make(R.style.mytoast_error, RefreshSessionActivity.this,
                                "Datos incorrectos, intenta de nuevo").show();
                    } else if (authResult.getMessage().equals("BlockedUser")) {
                        ToastHelper.make(R.style.mytoast_error, RefreshSessionActivity.this,
                                "Ha excedido el límite de intentos, su usuario ha sido bloqueado temporalmente. Intente de nuevo más tarde."
                        ).show();
                    } else {
                        ToastHelper.make(R.style.mytoast_error, RefreshSessionActivity.this,
                                 authResult.getMessage()).show();
                    }
                }
                break;
        }
    }

    /**
     * If the error body cannot be read as an ErrorResult, whether through a bad cast or a null,
     * the catch falls back to logMessage. Either path shows a toast and tracks the text.
     */
    @Override
    public final void error(String type, String endpoint, Object err, String logMessage) {
        try {
            ErrorResult ErrorResult = (ErrorResult) ((Response) err).body();
            ToastHelper.make(R.style.mytoast_error, this,
                    ErrorResult.getMessage()).show();
            authManager.trackError(ErrorResult.getMessage(), "Refresh-Session");
        } catch (Exception e) {
            ToastHelper.make(R.style.mytoast_error, this, logMessage).show();
            authManager.trackError(logMessage, "Refresh-Session");
        }
    }

    /**
     * Transport failures only show a toast; unlike error, they are not tracked.
     */
    @Override
    public final void failure(String type, String endpoint, String logMessage) {
        ToastHelper.make(R.style.mytoast_error, this, logMessage).show();
    }



    /**
     * A request is sent only when analytics, its user session and a non-empty email all exist and
     * the password text is not null. An empty password still passes: with email set and a blank
     * field, a sign-in with password "" is sent.
     */
    public final void reauthenticate() {
        if (analytics != null && analytics.user != null && analytics.user.getEmail() != null &&
                !analytics.user.getEmail().isEmpty() && passwordInput.getText() != null) {
            LoginRequest loginRequest = new LoginRequest(analytics.user.getEmail(),
                    passwordInput.getText().toString());
            // Account and workspace come from analytics, and the provider is fixed as "vtex".
            ApiCall<AuthResult> call = ((VtexStoreService) AppConfig.getInstance().service).signIn(
                    analytics.apiKey, analytics.token, "vtex", loginRequest);
            ApiCallUtil.enqueue(call, "mainAPI","authenticateWithCredentials", RefreshSessionActivity.this);
        }
    }
}

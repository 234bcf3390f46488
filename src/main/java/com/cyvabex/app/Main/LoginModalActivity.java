/*
 * The sign-in a guest reaches from inside the app (the guest prompt's "log in"): e-mail and
 * password over the screen they were on. The button runs ClickDispatcher kind 16, which checks
 * the fields (empty e-mail, empty password, e-mail format, at least 8 characters), marks the bad
 * one, and calls submitLogin when they pass. submitLogin sends "authenticateWithCredentials"; a
 * signed-in reply is saved in the session as a normal sign-in is, and the screen closes with
 * RESULT_OK for the screen that asked; anything else shows why and leaves the form usable.
 */
package com.cyvabex.app.Main;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.ck.R;

import java.util.ArrayList;

import retrofit2.Response;
import unnamed.ApiCallUtil;
import unnamed.ApiCallback;
import unnamed.AppConfig;
import unnamed.AuthResult;
import unnamed.ClickDispatcher;
import unnamed.ErrorResult;
import unnamed.LoginRequest;
import unnamed.SessionManager;
import unnamed.ToastHelper;

public class LoginModalActivity extends BaseActivity implements ApiCallback {

    public TextInputLayout emailLayout;
    public TextInputLayout passwordLayout;
    public TextInputEditText emailInput;
    public TextInputEditText passwordInput;
    /** Both field layouts, whose errors the validation clears before it checks again. */
    public final ArrayList<TextInputLayout> inputLayouts = new ArrayList<>();
    /** The view whose soft keyboard is closed when the form is sent. */
    public View inputView;
    public Button loginButton;
    public ProgressBar progressBar;
    /** The e-mail of the last sign-in sent. */
    public String email;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_login_modal;
    }

    @Override
    public final void initViews() {
        emailLayout = findViewById(R.id.textinput_1);
        passwordLayout = findViewById(R.id.textinput_2);
        emailInput = findViewById(R.id.textinput_1_edittext);
        passwordInput = findViewById(R.id.textinput_2_edittext);
        loginButton = findViewById(R.id.btnAction);
        progressBar = findViewById(R.id.progress);
        ImageView closeButton = findViewById(R.id.button_close);
        inputLayouts.add(emailLayout);
        inputLayouts.add(passwordLayout);
        inputView = passwordInput;

        loginButton.setOnClickListener(new ClickDispatcher(16, this));
        closeButton.setOnClickListener(v -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        });
    }

    /** While loading the progress shows and the button can't be pressed again. */
    public final void showLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        loginButton.setEnabled(!loading);
    }

    public final void submitLogin() {
        SessionManager session = SessionManager.getInstance();
        LoginRequest request = new LoginRequest(email, passwordInput.getText() != null ? passwordInput.getText().toString() : "");
        ApiCallUtil.enqueue(AppConfig.getInstance().service.signIn(session.apiKey, session.token, "vtex", request),
                "mainAPI", "authenticateWithCredentials", this);
    }

    @Override
    public final void success(String api, String method, Object response) {
        showLoading(false);
        AuthResult authResult = (AuthResult) ((Response) response).body();
        if (authResult != null && authResult.isSuccess() && authResult.getData() != null && authResult.getData().getUser() != null) {
            SessionManager.save(this, authResult, "authenticationInfo");
            SessionManager.save(this, authResult.getData().getUser(), "userObject");
            SessionManager.restore(this);
            setResult(Activity.RESULT_OK);
            finish();
            return;
        }
        String message = authResult != null ? authResult.getMessage() : null;
        if ("WrongCredentials".equals(message) || message == null) {
            message = "Datos incorrectos, intenta de nuevo";
        } else if ("BlockedUser".equals(message)) {
            message = "Ha excedido el límite de intentos, su usuario ha sido bloqueado temporalmente. Intente de nuevo más tarde.";
        }
        passwordLayout.setError(message);
        ToastHelper.make(R.style.mytoast_error, this, message).show();
    }

    @Override
    public final void error(String api, String method, Object response, String error) {
        showLoading(false);
        String message = error;
        try {
            ErrorResult result = (ErrorResult) ((Response) response).body();
            if (result != null && result.getMessage() != null) {
                message = result.getMessage();
            }
        } catch (Exception e) {
            // The error body is no ErrorResult: the raw text is shown.
        }
        ToastHelper.make(R.style.mytoast_error, this, message).show();
    }

    @Override
    public final void failure(String api, String method, String error) {
        showLoading(false);
        ToastHelper.make(R.style.mytoast_error, this, error).show();
    }
}

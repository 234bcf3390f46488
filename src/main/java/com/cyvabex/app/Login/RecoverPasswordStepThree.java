/*
 * Shows the final password-reset screen. initViews reads mail and code from the extras, binds the
 * two password fields, and attaches save (0) and cancel (1) click listeners. It also logs a
 * tracked request for the reset endpoint. A success callback with a positive status shows the
 * server message and returns to LoginActivity. Error and failure callbacks only show a toast.
 */
package com.cyvabex.app.Login;

import android.content.Intent;
import android.os.BaseBundle;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.ck.R;

import java.util.Objects;

import unnamed.ApiCallback;
import retrofit2.Response;
import unnamed.AppConfig;
import unnamed.EcommerceTracker;
import unnamed.ResetPasswordResponse;
import unnamed.ToastHelper;
import unnamed.StepThreeClickListener;

public class RecoverPasswordStepThree extends BaseActivity implements ApiCallback {

    public Button saveButton,cancelButton;
    public TextInputLayout passwordLayout,confirmLayout;
    public TextInputEditText passwordInput,confirmInput;
    public String mail,code;
    public EcommerceTracker tracker;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_recover_password_step_three;
    }

    @Override
    public final void initViews()
    {
        BaseBundle intent = getIntent().getExtras();
        if (intent != null)
        {
            // A missing key gives "". If there are no extras at all, mail and code stay null.
            mail = intent.getString("mail","");
            code = intent.getString("code","");
        }
        tracker = new EcommerceTracker(this);
        saveButton = findViewById(R.id.btnEditBag);
        cancelButton = findViewById(R.id.button_cancel);
        passwordLayout = findViewById(R.id.tilSearchStore);
        confirmLayout = findViewById(R.id.textinput_2);
        passwordInput = findViewById(R.id.textinput_1_edittext);
        confirmInput = findViewById(R.id.textinput_2_edittext);
        saveButton.setOnClickListener(new StepThreeClickListener(this, 0));
        cancelButton.setOnClickListener(new StepThreeClickListener(this, 1));
        // The endpoint path is appended directly after baseUrl with no separator added.
        tracker.trackForm("1","Actualizar Contraseña",new StringBuilder()
                    .append((String) AppConfig.getInstance().baseUrl)
                    .append("v1/shop/vtex/authentication/resetpassword/withaccesskey")
                    .toString());
    }

    @Override
    public final void success(String s, String method, Object o) {
        Response resp = (Response) o;
        ResetPasswordResponse status = (ResetPasswordResponse) resp.body();
        // Throws if the response carries no data, so the status check below never runs on null.
        Objects.requireNonNull(status);
        // Any status string containing "true" counts as success. Otherwise the server's message
        // shows as an error, and nothing navigates.
        if (status.getStatus().contains("true"))
        {
            ToastHelper.make(R.style.mytoast_success,this,status.getMessage()).show();
            Intent i = new Intent(this, LoginActivity.class);
            // With both flags, an existing LoginActivity in the task is reused. The activities
            // above it are finished, and it receives this intent instead of a new instance being
            // created.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i);
        } else {
            ToastHelper.make(R.style.mytoast_error, this, status.getMessage()).show();
        }
    }

    @Override
    public final void error(String s, String method, Object o, String msj) {
        ToastHelper.make(R.style.mytoast_error,this,msj).show();
        // Only error callbacks are sent to the tracker; failure below just shows the message.
        tracker.trackError(msj,"Actualizar Contraseña");
    }

    @Override
    public final void failure(String s, String method, String msj) {
        ToastHelper.make(R.style.mytoast_error,this,msj).show();
    }
}

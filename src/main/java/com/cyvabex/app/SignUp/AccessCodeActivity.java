/*
 * Second sign-up step: it shows the mail passed in the intent, asks the store service to send an
 * access code to that mail, and lets the user type a code of up to six characters. Results come
 * back through the ApiCallback methods and are routed by the call name given to ApiCallUtil.enqueue.
 * A successful authenticateWithAccessKey passes the typed code and the mail on to SignUpActivity.
 * A sendSecurityCode failure whose text contains "End of input" also opens SignUpActivity.
 * ActivityClickListener handles the continue button.
 */
package com.cyvabex.app.SignUp;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.ck.R;

import unnamed.ActivityClickListener;
import unnamed.ApiCallUtil;
import unnamed.ApiCallback;
import unnamed.AppConfig;
import unnamed.EcommerceTracker;
import unnamed.InputFilterUtils;
import unnamed.SecurityCodeRequest;
import unnamed.SessionManager;
import unnamed.ToastHelper;
import unnamed.VtexStoreService;

public class AccessCodeActivity extends BaseActivity implements ApiCallback {

    public Button btnContinue;
    public TextInputEditText txtAccessCode;
    public TextInputLayout tilCode;
    /**
     * Defaults to empty, so the info text and the code request still run when the intent has no
     * extras.
     */
    public String mail = "";
    public TextView textInfo;
    public Integer type;

    public EcommerceTracker dialogHelper4;
    public String sFacebook="";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sign_up_code;
    }

    @Override
    public void initViews() {
        // If the extras are missing, mail stays "" and type stays null.
        Bundle b = getIntent().getExtras();
        dialogHelper4 = new EcommerceTracker(this);

        if(b!=null){
            mail = b.getString("mail", "");
            type = b.getInt("type", 0);
            sFacebook = b.getString("social", "");
        }
        textInfo = findViewById(R.id.text_info);
        btnContinue = findViewById(R.id.btnEditBag);
        tilCode = findViewById(R.id.tilSearchStore);
        txtAccessCode = findViewById(R.id.textinput_1_edittext);
        txtAccessCode.setFilters(InputFilterUtils.maxLength(6));
        ImageView back = findViewById(R.id.arrow);
        back.setOnClickListener(v -> onBackPressed());
        textInfo.setText("Ahora necesitas ingresar el código que fue enviado a: "+ mail);
        btnContinue.setOnClickListener(new ActivityClickListener(this, 1));
        // Each call to initViews sends a new code request for the current mail.
        requestSecurityCode();
    }

    @Override
    public void success(String tag, String call, Object result) {
        // Only authenticateWithAccessKey is handled, so a successful sendSecurityCode leaves the
        // screen unchanged.
        switch (call) {
            case "authenticateWithAccessKey": {
                Bundle b = new Bundle();
                // The code is read from the field when the success arrives, not when the request
                // was sent.
                b.putString("code",txtAccessCode.getText().toString());
                b.putString("mail",mail);
                BaseActivity.appState.openActivity(this,SignUpActivity.class, b);
                break;
            }
        }
    }

    @Override
    public void failure(String apiName, String call, String errors) {
        // An "End of input" failure on registerUserMail requests the code again, and any other
        // registerUserMail failure is ignored without a message. The same text on sendSecurityCode
        // opens SignUpActivity with the mail only, not the code. All other calls show the error as
        // a toast.
        if(call.equals("registerUserMail")){
            if(errors.contains("End of input"))
                requestSecurityCode();
        }else if(call.equals("sendSecurityCode")){
            if(errors.contains("End of input")) {
                Intent intent = new Intent(this, SignUpActivity.class);
                intent.putExtra("mail", mail);
                startActivity(intent);
            } else {
                ToastHelper.make(R.style.mytoast_error, this, errors).show();
            }
        }else {
            ToastHelper.make(R.style.mytoast_error, this, errors).show();

        }
    }

    @Override
    public void error(String tag, String call, Object o, String error) {
        ToastHelper.make(R.style.mytoast_error, this, error).show();
        String evento="Código de Acceso";
        // Errors are shown as a toast and also tracked under the access-code event label.
        dialogHelper4.trackError(error,evento);
    }

    public void requestSecurityCode() {
        VtexStoreService storeService = (VtexStoreService) AppConfig.getInstance().service;
        SessionManager session = BaseActivity.analytics;
        // The tag "mainAPI" and call name "sendSecurityCode" given below are what failure matches
        // to route this request's result.
        SecurityCodeRequest securityCodeRequest = new SecurityCodeRequest(mail);
        ApiCallUtil.enqueue(storeService.sendAccessKey(
                        session.apiKey,
                        session.token,
                        "vtex",
                        securityCodeRequest
                ), "mainAPI", "sendSecurityCode", this);
    }
}

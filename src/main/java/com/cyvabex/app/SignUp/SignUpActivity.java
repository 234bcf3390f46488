/*
 * Final sign-up step: it collects name, surnames, address, document and the two consent
 * checkboxes, with the email prefilled from the previous screen. The continue button and the terms
 * and privacy texts are wired to SignUpClickListener, and API results return through success,
 * failure and error. On a valid registerNewUser result, the auth data and user session are stored
 * in the shared BaseActivity.analytics session and the registration is tracked. Two background
 * tasks are then started with the session token, and NewsletterActivity opens. Failures and errors
 * hide the progress bar and show a toast.
 */
package com.cyvabex.app.SignUp;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.ui.home.NewsletterActivity;
import com.cyvabex.app.Tools.InstantAutoComplete;
import com.cyvabex.ck.R;

import java.util.ArrayList;

import unnamed.ApiCallback;
import retrofit2.Response;
import unnamed.AuthResult;
import unnamed.EcommerceTracker;
import unnamed.InputFilterUtils;
import unnamed.ItemClickListener;
import unnamed.ProgressDrawable;
import unnamed.SessionManager;
import unnamed.SessionValue;
import unnamed.SignUpClickListener;
import unnamed.ThreadHelper;
import unnamed.ThreadTask;
import unnamed.ToastHelper;

public class SignUpActivity extends BaseActivity implements ApiCallback {


    public Button btnContinue;
    public String mail;
    public TextInputLayout tilSearchStore, tilEmail, tilPhone;
    public TextInputEditText txtName, txtEmail, txtSurname, txtSurname2, txtAddres, txtDocument;
    public static final int DEFAULT_INT_VALUE = 0;

    public EcommerceTracker dialogHelper5;
    public String accessCode;
    public ProgressBar progress;

    public TextView txtTerm, txtPrivacy;
    public CheckBox terms, privacy;
    public TextInputLayout material_gender;
    public InstantAutoComplete autoCompleteTextGenero;
    /**
     * Final list that is reused, so it is cleared before it is filled.
     */
    public final ArrayList<String> listGender = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sign_up;
    }

    @Override
    public void initViews() {

        dialogHelper5 = new EcommerceTracker(this);
        Bundle b = getIntent().getExtras();

        // Without extras, accessCode and mail stay null.
        if(b!=null){
            accessCode = b.getString("code", "");
            mail = b.getString("mail", "");
            String sFacebook = b.getString("social", "");
        }
        material_gender = findViewById(R.id.material_gender);

        autoCompleteTextGenero = findViewById(R.id.edit_gender);
        // With no input type and no focus, the keyboard never opens, so gender can only be chosen
        // from the dropdown that appears on click.
        autoCompleteTextGenero.setInputType(InputType.TYPE_NULL);
        autoCompleteTextGenero.setFocusable(false);
        autoCompleteTextGenero.setFocusableInTouchMode(false);

        // Clearing first stops the two options from being added twice if initViews runs again.
        listGender.clear();
        listGender.add("Masculino");
        listGender.add("Femenino");

        ArrayAdapter adapterGender = new ArrayAdapter<String>(this, R.layout.catalogue_item, listGender);
        autoCompleteTextGenero.setAdapter(adapterGender);
        autoCompleteTextGenero.setOnClickListener(v -> {
            autoCompleteTextGenero.showDropDown();
        });
        autoCompleteTextGenero.setOnItemClickListener(new ItemClickListener(3, this));

        // The gender field is hidden, so its dropdown can't be reached while it stays GONE.
        material_gender.setVisibility(View.GONE);

        btnContinue = findViewById(R.id.button_sign_up);
        tilSearchStore = findViewById(R.id.tilSearchStore);
        tilEmail = findViewById(R.id.textinput_2);
        tilPhone = findViewById(R.id.textinput_3);
        TextInputLayout tilCode = findViewById(R.id.textinput_7);
        TextInputLayout tilSurname = findViewById(R.id.textinput_8);
        TextInputLayout tilAddress = findViewById(R.id.textinput_9);
        txtTerm = findViewById(R.id.txtTerms);
        txtPrivacy = findViewById(R.id.txtPrivacy);

        txtName = findViewById(R.id.textinput_1_edittext);
        txtEmail = findViewById(R.id.textinput_2_edittext);

        txtSurname = findViewById(R.id.textinput_3_edittext);
        txtSurname2 = findViewById(R.id.textinput_7_edittext);
        txtAddres = findViewById(R.id.textinput_8_edittext);
        // Every field is capped at 50 characters except txtSurname, which is capped at 10.
        txtName.setFilters(InputFilterUtils.maxLength(50));
        txtSurname.setFilters(InputFilterUtils.maxLength(10));
        txtSurname2.setFilters(InputFilterUtils.maxLength(50));
        txtAddres.setFilters(InputFilterUtils.maxLength(50));
        txtDocument = findViewById(R.id.textinput_9_edittext);
        txtDocument.setFilters(InputFilterUtils.maxLength(50));
        privacy = findViewById(R.id.cb_privacy);
        terms = findViewById(R.id.cb_Terms);

        // When the mail extra is missing, mail is null and the field is left empty.
        txtEmail.setText(mail);
        ImageView back = findViewById(R.id.arrow);
        back.setOnClickListener(v -> onBackPressed());

        progress = findViewById(R.id.progress);
        ProgressDrawable progressDrawable = new ProgressDrawable(2);
        progress.setIndeterminateDrawable(progressDrawable);

        btnContinue.setOnClickListener(new SignUpClickListener(this, 2));

        txtTerm.setOnClickListener(new SignUpClickListener(this, 3));

        txtPrivacy.setOnClickListener(new SignUpClickListener(this, 4));
    }

    @Override
    public void success(String tag, String call, Object result) {
        // The result is cast to ApiResponse2 before the call name is checked, so every success
        // delivered here has to carry an ApiResponse2.
        Response apiResponse2 = (Response) result;
        if ("registerNewUser".equals(call)) {
            AuthResult authResult = (AuthResult) apiResponse2.body();
            // A null or invalid result hides the progress bar and shows an error toast.
            if(authResult!=null){
                if(authResult.isSuccess()){
                    SessionManager.save(this,authResult,"authenticationInfo");

                    // The authResult and user fields are assigned only after restore(this) has
                    // run, so they hold the new values whatever restore reads back.
                    SessionManager.restore(this);
                    BaseActivity.analytics.authResult = authResult;
                    SessionManager.save(this,authResult.getData().getUser(),"userObject");
                    BaseActivity.analytics.user = authResult.getData().getUser();

                    Boolean isMobile = true;
                    dialogHelper5.trackRegister(isMobile,mail,false);

                    // The user id is copied into SessionValue even when it is null or empty, but the
                    // tasks start only for a non-empty token. Exceptions are swallowed, so
                    // NewsletterActivity still opens.
                    try{
                        String token = BaseActivity.analytics.user.getUserId();
                        SessionValue.userId = token;
                        if((token!=null)&& !(token.isEmpty())) {
                            int idUsuario = Integer.parseInt("7437");
                            String userToken = SessionValue.userId;
                            // Both tasks get the same user id and token and differ only in their
                            // last argument.
                            ThreadHelper.run(new ThreadTask(idUsuario, userToken, 0), new ThreadTask(idUsuario, userToken, 1));
                        }
                    }catch (Exception ex){
                        ex.toString();
                    }

                    // Reached only for a valid registration result; every other path stays on this
                    // screen.
                    BaseActivity.appState.openActivity(this, NewsletterActivity.class);
                    return;
                }
            }
            failure(tag, call, null);
        }
    }

    @Override
    public void failure(String tag, String call, String errors) {
        // Failure and error handle results the same way: hide the progress bar and show the server
        // text, or a fixed Spanish fallback when that text is null.
        appState.hideProgress(this,progress);
        ToastHelper.make(R.style.mytoast_error, this, errors != null ? errors : "No pudimos completar su registro.")
                .show();
    }

    @Override
    public void error(String tag, String call, Object o, String errors) {
        appState.hideProgress(this,progress);
        ToastHelper.make(R.style.mytoast_error, this, errors != null ? errors : "Error en el registro")
                .show();
    }
}

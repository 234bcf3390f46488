/*
 * Collects an email for registration, typed or taken from a Google sign-in, and asks the store
 * service whether a user already exists for it. initViews wires the views, listeners and sign-in
 * clients, and onResume shows a background video or image taken from the intent extras.
 * checkUserExists sends a "getUserExists" request with this activity as the ApiCallback, and
 * success, error and failure branch on the operation name F. The fields mail and socialNetwork are
 * shared state: they must be set before checkUserExists runs and are read back in the callbacks.
 * When no user exists, the flow moves on to AccessCodeActivity.
 */
package com.cyvabex.app.SignUp;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.VideoView;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.ck.R;

import unnamed.ApiCallUtil;
import unnamed.ApiCallback;
import retrofit2.Response;
import unnamed.AppConfig;
import unnamed.SignUpMailClickListener;
import unnamed.DispatchAdapter;
import unnamed.EcommerceTracker;
import unnamed.ErrorResult;
import unnamed.MultiTypeHandler;
import unnamed.InputValidator;
import unnamed.ProgressDrawable;
import unnamed.SearchTextWatcher;
import unnamed.SecurityCodeRequest;
import unnamed.SessionManager;
import unnamed.ToastHelper;
import unnamed.UserCheckRequest;
import unnamed.UserSession;
import unnamed.VideoPreparedListener;
import unnamed.VtexStoreService;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.facebook.GraphRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.google.android.gms.common.api.ApiException;
import com.facebook.CallbackManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class SignUpMailActivity extends BaseActivity implements ApiCallback {

    /**
     * Passed to fbLoginButton's registration in initViews and given every result in
     * onActivityResult, so the Facebook flow gets the results that come back to this activity.
     */
    public CallbackManager callbackManager;
    public LoginButton fbLoginButton;

    public GoogleSignInClient googleSignInClient;
    /**
     * Compared against requestCode in onActivityResult; only a result with code 200 is parsed as a
     * Google sign-in.
     */
    public final Integer signInRequestCode = 200;

    public EditText emailInput;
    public VideoView video;
    public ImageView image;
    /**
     * Both default to empty and are replaced only when the intent has extras; a missing key gives
     * null, and onResume's catch then falls back to the image path.
     */
    public String fileType="";
    public String url ="";
    public EcommerceTracker analytics6;
    public final String screenName = "registration";
    public ImageView googleLoginButton;
    public TextInputLayout searchLayout;
    public ImageView arrow;
    public Button loginButton;
    public ImageView facebookLoginButton;

    /**
     * mail is sent by checkUserExists and forwarded to the next screens; socialNetwork stays ""
     * for a typed email and is "google" after a Google sign-in.
     */
    public String mail;
    public String socialNetwork="";



    @Override
    public final int getLayoutResId() {
        return R.layout.activity_sign_up_mail;
    }

    @Override
    public final void initViews() {
        // Requesting the email makes the signed-in account carry the address that onActivityResult
        // copies into mail.
        GoogleSignInOptions gso =new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        analytics6 =new EcommerceTracker(this);
        googleSignInClient = GoogleSignIn.getClient(this,gso);

        googleLoginButton =(ImageView) findViewById(R.id.button_login_google);

        searchLayout = findViewById(R.id.tilSearchStore);
        emailInput = (EditText) findViewById(R.id.textinput_1_child);
        loginButton = (Button) findViewById(R.id.button_login);
        arrow = (ImageView) findViewById(R.id.arrow);
        facebookLoginButton = (ImageView) findViewById(R.id.button_login_fb);
        fbLoginButton = (LoginButton) findViewById(R.id.fb_login_button);

        //Facebook login
        callbackManager = CallbackManager.Factory.create();
        // The email permission lets the Graph request in requestFacebookProfile return the email
        // field.
        fbLoginButton.setPermissions("email");
        emailInput.setGravity(Gravity.START);
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            fileType = intent.getStringExtra("fileType");
            url = intent.getStringExtra("url");
        }

        image = (ImageView) findViewById(R.id.image);
        video = findViewById(R.id.video);
        video.setOnPreparedListener(new VideoPreparedListener(3));

        BaseActivity.progressBar = findViewById(R.id.progress);
        BaseActivity.progressBar.setIndeterminateDrawable(new ProgressDrawable(2));
        // Set button click listeners

        loginButton.setOnClickListener(new SignUpMailClickListener(this, 0));
        facebookLoginButton.setOnClickListener(new SignUpMailClickListener(this, 1));

        arrow.setOnClickListener(new SignUpMailClickListener(this, 2));

        googleLoginButton.setOnClickListener(new SignUpMailClickListener(this, 3));

        fbLoginButton.registerCallback(callbackManager, new DispatchAdapter(11, this));

        // The email filter restricts what can be typed before the text watcher sees the value.
        emailInput.setFilters(new InputFilter[]{InputValidator.emailFilter});
        emailInput.addTextChangedListener(new SearchTextWatcher(this, 1));
    }



    @Override
    public final void onResume() {
        super.onResume();
        // The screen view is tagged "logged" or "not logged" depending on whether a session user
        // exists.
        UserSession user = SessionManager.getInstance(this).user;
        if(user != null){
            analytics6.trackScreenView(screenName,"logged");
        }else{
            analytics6.trackScreenView(screenName,"not logged");
        }
        // Hiding the loader on every resume clears a spinner left by checkUserExists when the user
        // comes back from the next screen.
        InputValidator.hideLoader(this,progressBar);

        try {
            // Only "video" plays url in the VideoView; any other value, including "", loads url as
            // an image with Glide.
            if (fileType.equals("video")) {
                video.setVisibility(View.VISIBLE);
                image.setVisibility(View.GONE);
                video.setVideoPath(url);
                video.start();
            }
            else {
                image.setVisibility(View.VISIBLE);
                video.setVisibility(View.GONE);
                com.bumptech.glide.Glide.with(this).load(url).centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(image);
            }
        }catch(Exception E){
            image.setVisibility(View.VISIBLE);
            video.setVisibility(View.GONE);
            com.bumptech.glide.Glide.with(this).load(url).centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(image);
        }
    }

    @Override
    public final void success(String T, String F, Object Buffer) {
        // The cast assumes every response is an ApiResponse2; only the "getUserExists" operation
        // is handled here.
        Response<ErrorResult> fetchResult = (Response<ErrorResult>) Buffer;
        switch (F) {
            case "getUserExists":
                ErrorResult response = fetchResult.body();
                // An existing user is always rejected with an error toast; a deleted account gets
                // its own message and takes priority, and both other branches show the same
                // "already registered" text.
                if(response.exists()){
                    InputValidator.hideLoader(this, BaseActivity.progressBar);
                    if(response.isDeleted()){
                        InputValidator.hideLoader(this, BaseActivity.progressBar);
                        ToastHelper.make(R.style.mytoast_error, this, "Usuario fue eliminado previamente").show();
                    }else if(response.getMessage().equalsIgnoreCase("El usuario existe")){
                        ToastHelper.make(R.style.mytoast_error, this, "Este correo ya se encuentra registrado.").show();
                    }else{
                        ToastHelper.make(R.style.mytoast_error, this, "Este correo ya se encuentra registrado.").show();
                    }
                }else{
                    // No existing user: mail, type 1 and socialNetwork are bundled and passed on
                    // to AccessCodeActivity.
                    InputValidator.hideLoader(this, BaseActivity.progressBar);
                    Bundle b = new Bundle();
                    b.putString("mail", mail);
                    b.putInt("type", 1);
                    b.putString("social", socialNetwork);
                    InputValidator.openActivity(this, AccessCodeActivity.class, b);
                }
                break;
        }
    }

    @Override
    public final void error(String T, String F, Object Buffer, String Error) {

        Response<ErrorResult> e = (Response<ErrorResult>) Buffer;
        // For other operations the loader is hidden, the raw error is shown and logged; for
        // "getUserExists" a toast appears only when a body exists and its message is "El usuario
        // existe".
        if (!F.equals("getUserExists")) {
            InputValidator.hideLoader(this,progressBar);
            ToastHelper.make(R.style.mytoast_error, this, Error).show();
            analytics6.trackError(Error,"Ingresar Correo/Registro");
        } else {
            InputValidator.hideLoader(this,progressBar);
            ErrorResult f = e.body();
            if(f != null && f.getMessage().equalsIgnoreCase("El usuario existe")) {
                ToastHelper.make(R.style.mytoast_error, this, "Este correo ya se encuentra registrado.").show();
            }
        }
    }

    @Override
    public final void failure(String T, String F, String Error2) {
        InputValidator.hideLoader(this,progressBar);
        switch (F){
            case "registerUserMail":
                // Only a failure whose message contains "End of input" moves the flow on, here by
                // requesting a security code for mail.
                if(Error2.contains("End of input")){
                    ApiCallUtil.enqueue(((VtexStoreService) AppConfig.getInstance().service).sendAccessKey(
                            BaseActivity.analytics.apiKey,
                            BaseActivity.analytics.token,
                            "cyvabex",
                            new SecurityCodeRequest(mail)), "mainAPI", "sendSecurityCode", this);
                }
                break;
            case "sendSecurityCode":
                // The same marker after sendSecurityCode opens SignUpActivity with mail; any other
                // failure of these two operations shows nothing beyond hiding the loader.
                if(Error2.contains("End of input")){
                    Intent intent = new Intent(this, SignUpActivity.class);
                    intent.putExtra("mail", mail);
                    startActivity(intent);
                }
                break;
            default:
                // Failures of any other operation show their raw message.
                ToastHelper.make(R.style.mytoast_error, this, Error2).show();

        }
    }

    public final void requestFacebookProfile() {
        // The callback built with index 13 and this activity receives the profile answer.
        GraphRequest req = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(),
                new MultiTypeHandler(13, this));
        Bundle parameters = new Bundle();
        // The fields bundle limits the answer to id, name, link, email and picture, and is stored
        // on the request before req.executeAsync() is called.
        parameters.putString("fields", "id,name,link,email,picture");
        req.setParameters(parameters);
        req.executeAsync();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Google result is read only for request code 200; mail and socialNetwork are set
        // before checkUserExists so the request and later screens use them.
        if (requestCode == signInRequestCode) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                if (account != null){
                    mail = account.getEmail();
                    socialNetwork = "google";
                    checkUserExists();
                }
            } catch (ApiException e) {
                // The ApiException status code indicates the detailed failure reason.
                // Please refer to the GoogleSignInStatusCodes class reference for more information.
                int statusCode = e.getStatusCode();
                ToastHelper.make(R.style.mytoast_error, this, "No se pudo iniciar sesión con Google (" + statusCode + ").").show();
            }
        }
        // Every result, the Google one included, is also handed to callbackManager and then to the
        // superclass.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Shows the loader, then sends mail with the fixed "vtex" value; the answer arrives in
     * success, error or failure under the name "getUserExists".
     */
    public final void checkUserExists(){
        BaseActivity.appState.showLoading(SignUpMailActivity.this,progressBar);
        ApiCallUtil.enqueue(((VtexStoreService) AppConfig.getInstance().service).checkUserExists(
                BaseActivity.analytics.apiKey,
                BaseActivity.analytics.token,
                "vtex",new UserCheckRequest(mail)), "mainAPI", "getUserExists", SignUpMailActivity.this);
    }
}

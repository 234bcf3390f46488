/*
 * Shows the first password-recovery screen: it collects the user's email, plays a background video
 * or shows a poster image, and handles the API callbacks. initViews binds the views, fills
 * fileType and url from the intent, records the screen view and attaches the click listeners and
 * the text watcher. onResume uses fileType and url to choose the background. A successful
 * "getAuthenticationToken" call opens AccessCodeActivity with the normalized email.
 */
package com.cyvabex.app.Login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.VideoView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.SignUp.AccessCodeActivity;
import com.cyvabex.ck.R;

import unnamed.ApiCallback;
import retrofit2.Response;
import unnamed.EcommerceTracker;
import com.bumptech.glide.RequestBuilder;
import unnamed.InputValidator;
import unnamed.AuthenticationResponse;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import unnamed.SessionManager;
import unnamed.ToastHelper;
import unnamed.VideoPreparedListener;
import unnamed.RecoverPasswordClickListener;
import unnamed.RecoverPasswordTextWatcher;

public class RecoverPassword extends BaseActivity implements ApiCallback {
    /**
     * Sent to trackScreen together with the user's login state.
     */
    public final String screenName = "password_reset";
    public Button recoverButton;
    public TextInputEditText passwordInput;
    public TextInputLayout passwordLayout;
    /**
     * Both default to empty strings, so they stay empty when the intent has no extras.
     */
    public String fileType = "",url="";
    public ImageView posterImage,backArrow;
    public VideoView videoView;
    public EcommerceTracker tracker;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_recover_password;
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // If the extras exist but lack "fileType", fileType is null and equals throws, so
            // control falls to the catch below.
            if (fileType.equals("video")) {
                videoView.setVisibility(View.VISIBLE);
                posterImage.setVisibility(View.GONE);
                videoView.setVideoPath(url);
                videoView.start();
            } else {
                posterImage.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);
                // Any fileType other than "video" shows the poster. The image request is built
                // from url, and the chain ends by handing posterImage to L.
                RequestBuilder r = (RequestBuilder) com.bumptech.glide.Glide.with(RecoverPassword.this).load(url).centerCrop();
                r = r.transition(DrawableTransitionOptions.withCrossFade());
                r.into(posterImage);
            }
        } catch (Exception e) {
            // Any exception in the branch above, including a null fileType or a failing video
            // call, falls back to the same poster path.
            posterImage.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            RequestBuilder r = (RequestBuilder) com.bumptech.glide.Glide.with(RecoverPassword.this).load(url).centerCrop();
            r = r.transition(DrawableTransitionOptions.withCrossFade());
            r.into(posterImage);
        }
    }

    @Override
    public final void initViews()
    {
        recoverButton = findViewById(R.id.button_recover_password);
        passwordInput = findViewById(R.id.textinput_1_edittext);
        passwordLayout = findViewById(R.id.tilSearchStore);
        backArrow = findViewById(R.id.arrow);
        Intent intent = getIntent();
        tracker = new EcommerceTracker(this);
        // A bundle that exists but lacks a key still overwrites the empty default with null.
        if (intent.getExtras() != null) {
            fileType = intent.getStringExtra("fileType");
            url = intent.getStringExtra("url");
        }
        posterImage = findViewById(R.id.image);
        videoView = findViewById(R.id.video);
        videoView.setOnPreparedListener(new VideoPreparedListener(2));
        // The screen is tagged "logged" or "not logged" depending on whether SessionManager holds
        // a current user.
        if (SessionManager.getInstance().user != null)
        {
            tracker.trackScreenView(screenName,"logged");
        } else {
            tracker.trackScreenView(screenName,"not logged");
        }

        //Listeners
        recoverButton.setOnClickListener(new RecoverPasswordClickListener(this, 0));
        backArrow.setOnClickListener(new RecoverPasswordClickListener(this, 1));
        // Replaces any filters from the layout with the single InputValidator.emailFilter.
        passwordInput.setFilters(new InputFilter[]{InputValidator.emailFilter});
        passwordInput.addTextChangedListener(new RecoverPasswordTextWatcher(this, 0));
    }

    @Override
    public final void error(String s, String method, Object o, String msj) {
        // error both shows the message and sends it to the tracker under this screen's label;
        // failure below only shows the toast.
        ToastHelper.make(R.style.mytoast_error, this, msj).show();
        tracker.trackError(msj, "Recuperar Contraseña");
    }

    @Override
    public final void failure(String s, String method, String msj) {
        ToastHelper.make(R.style.mytoast_error, this, msj).show();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public final void success(String s, String method, Object o) {
        // Only "getAuthenticationToken" is handled; callbacks for any other method do nothing.
        switch (method)
        {
            case "getAuthenticationToken":
                Response resp = (Response) o;
                AuthenticationResponse result =  (AuthenticationResponse) resp.body();
                result.getClass();
                analytics.getClass();
                Bundle intent = new Bundle();
                intent.putString("mail", passwordInput.getText().toString().toLowerCase().replace(" ", ""));
                intent.putInt("type", 2);
                appState.getClass();
                InputValidator.openActivity(this, AccessCodeActivity.class, intent);
                break;
        }
    }
}

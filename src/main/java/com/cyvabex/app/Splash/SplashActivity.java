package com.cyvabex.app.Splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvabex.app.Landing.LandingActivity;

import unnamed.SessionManager;

/**
 * The launcher. It only routes: a signed-in user (a user in the saved session) goes to the
 * home, NavigationActivity; anybody else to the pre-home, LandingActivity, where they can sign
 * in, sign up or enter as a guest. Notifications open it too (MessagingServiceFirebase), with
 * CLEAR_TOP.
 */
public class SplashActivity extends AppCompatActivity {

    /** Named by class name until NavigationActivity is in the build. */
    private static final String HOME = "com.cyvabex.app.Main.NavigationActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SessionManager.getInstance(this).user != null) {
            startActivity(new Intent().setClassName(this, HOME));
        } else {
            startActivity(new Intent(this, LandingActivity.class));
        }
        finish();
    }
}

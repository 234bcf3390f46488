package com.cyvabex.app;

import android.app.Application;

import com.google.firebase.FirebaseApp;

import unnamed.AppConfig;
import unnamed.SessionManager;

/**
 * The application: on start it sets up Firebase (from the google-services strings of the
 * resources), reads the saved session and makes the config holder of the store's server, so every
 * screen finds them ready.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        SessionManager.getInstance(this);
        AppConfig.instance = new AppConfig(this, "microservicio");
    }
}

package com.cyvabex.app;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModelStore;

import com.google.firebase.FirebaseApp;

import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.AppContextProvider;
import unnamed.SessionManager;

/**
 * The application: on start it sets up Firebase (from the google-services strings of the
 * resources), reads the saved session and makes the config holder of the store's server, so every
 * screen finds them ready.
 */
public class MyApplication extends Application {

    /** True once onCreate has set everything up; the search screens track events only then. */
    public static boolean initialized;

    /** View models that live as long as the app (the bag's, so the bag survives its screen). */
    public final ViewModelStore modelStore = new ViewModelStore();

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextProvider.set(this);
        FirebaseApp.initializeApp(this);
        SessionManager.getInstance(this);
        AppConfig.instance = new AppConfig(this, "microservicio");
        initialized = true;
    }

    /**
     * An event the push service hands the app (PushTokenManager.flushPending replays the ones it
     * kept): only logged. A push's link reaches the app when its notification is tapped, through
     * the launcher (SplashActivity).
     */
    public void dispatchEvent(Context context, String name, JSONObject data) {
        android.util.Log.d("MyApplication", "Push event " + name);
    }
}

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
     * An event the push service hands the app (a push or an in-app message's button, replayed by
     * PushTokenManager.flushPending): when its data carries a link ("url", or "link") the link
     * becomes the session's deep link, with the data's "type" ("Producto", "Coleccion",
     * "Noticia", ...) as its kind, and the main screen routes it the next time it starts, as it
     * does a link the app was opened with. Events without a link are only logged.
     */
    public void dispatchEvent(Context context, String name, JSONObject data) {
        String link = data == null ? "" : data.optString("url", data.optString("link", ""));
        if (link.isEmpty()) {
            android.util.Log.d("MyApplication", "Push event " + name);
            return;
        }
        SessionManager session = SessionManager.getInstance(context);
        session.deepLink = link;
        session.deepLinkType = data.optString("type", "Link");
    }
}

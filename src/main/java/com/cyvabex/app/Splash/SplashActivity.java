package com.cyvabex.app.Splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvabex.app.Landing.LandingActivity;

import unnamed.SessionManager;

/**
 * The launcher. It only routes: a signed-in user (a user in the saved session) goes to the
 * home, NavigationActivity; anybody else to the pre-home, LandingActivity, where they can sign
 * in, sign up or enter as a guest. Notifications open it too (MessagingServiceFirebase), with
 * CLEAR_TOP, and so do links of the app's scheme (the manifest's link filter): the link a start
 * brings becomes the session's deep link, which the home routes (takeLink).
 */
public class SplashActivity extends AppCompatActivity {

    /** Named by class name until NavigationActivity is in the build. */
    private static final String HOME = "com.cyvabex.app.Main.NavigationActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        takeLink(SessionManager.getInstance(this));
        if (SessionManager.getInstance(this).user != null) {
            startActivity(new Intent().setClassName(this, HOME));
        } else {
            startActivity(new Intent(this, LandingActivity.class));
        }
        finish();
    }

    /**
     * A link that opened the app (cyvabex://, any host) gives its path, query and fragment, as
     * NavigationActivity routes them ("/contacto", "/producto?id=200", "/account#/orders"); a
     * tapped push gives its message's "url" as it is and its "type" ("Producto", "Coleccion",
     * "Noticia", "Evento", "Link"), from the notification's extras. A start with neither leaves
     * no link, so one is routed on its own start only.
     */
    private void takeLink(SessionManager session) {
        Uri link = getIntent().getData();
        if (link != null) {
            String path = link.buildUpon().scheme(null).encodedAuthority(null).build().toString();
            session.deepLink = path.isEmpty() ? null : path;
            session.deepLinkType = null;
        } else {
            session.deepLink = getIntent().getStringExtra("url");
            session.deepLinkType = getIntent().getStringExtra("type");
        }
    }
}

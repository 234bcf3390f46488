/*
 * Robolectric tests of where SplashActivity sends the user, decided by whether SessionManager
 * holds a user. The started intent is only inspected, not launched. For the new-user case the
 * landing activity is then built from that intent and waits for its banner data.
 */
package com.cyvabex.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cyvabex.app.Landing.LandingActivity;
import com.cyvabex.app.Splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SessionManager;
import unnamed.UserSession;

/** The start: the launcher sends a new user to the pre-home, which shows the store's banner, and a signed-in one home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    /**
     * With no user in memory, the launcher opens the landing screen, which loads its banner.
     */
    @Test
    public void withoutSessionTheLandingShowsTheStoreBanner() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Only the in-memory user is cleared here; saved storage is left as it was.
        SessionManager.getInstance(context).user = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());

        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, next).setup().get();
        // mediaData is set once the store's banner reply is in; until then the texts below are not
        // filled.
        waitFor(() -> landing.mediaData != null);
        assertEquals("Nueva temporada", landing.titleView.getText().toString());
        assertEquals("Aviso de privacidad", landing.footerView.getText().toString());
        // The banner image is visible once the media is loaded.
        assertEquals(View.VISIBLE, landing.imageView.getVisibility());
    }

    @Test
    public void withSavedSessionTheLauncherOpensHome() {
        Context context = RuntimeEnvironment.getApplication();
        UserSession user = new UserSession();
        // The session is both saved and set in memory, as the search tests' shell does before
        // launching.
        SessionManager.save(context, user, "userObject");
        SessionManager.getInstance(context).user = user;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The home target is checked by its class-name string, not by comparing class objects.
        assertEquals("com.cyvabex.app.Main.NavigationActivity", next.getComponent().getClassName());
    }
}

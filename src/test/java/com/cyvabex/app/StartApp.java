package com.cyvabex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvabex.app.Splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (not part of the test suite): with the store's stand-in running (AppTest starts it),
 * the app starts from its launcher in Robolectric and each screen it opens on its way prints the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        while (screen != null) {
            Activity shown = screen;
            // What the screen asked the store for is in before it is read (a second for the replies).
            for (int i = 0; i < 40; i++) {
                shadowOf(android.os.Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            StringBuilder texts = new StringBuilder();
            collect(shown.getWindow().getDecorView(), texts);
            System.out.println("== " + shown.getClass().getSimpleName() + "\n" + texts);
            Intent next = shadowOf(shown).getNextStartedActivity();
            screen = next == null || next.getComponent() == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    /** The texts of the views that are shown, in the order a reader meets them. */
    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

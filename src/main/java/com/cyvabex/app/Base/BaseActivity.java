/*
 * Base for the app's activities. onCreate creates shared helpers in static fields, sets the
 * subclass's layout, lets it set up its views, and then configures the system bars. On API 30 and
 * up the window draws behind the bars, which are shown through the insets controller; older
 * versions use a stable-layout flag. Bar colors and icon contrast follow night mode, and onResume
 * shows the bars again and leaves lock task mode.
 */
package com.cyvabex.app.Base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;

import com.cyvabex.ck.R;

import unnamed.AppConfig;
import unnamed.InsetsControllerWrapper;
import unnamed.InsetsController;
import unnamed.InsetsListener;
import unnamed.EcommerceTracker;
import unnamed.SessionManager;
import unnamed.ToastHelper;
import unnamed.ViewStateHelper;
import unnamed.InputValidator;

public abstract class BaseActivity extends AppCompatActivity {


    /**
     * Static, so each onCreate in any subclass replaces the instances every activity sees; the
     * tracker holds the most recently created activity.
     */
    public static InputValidator appState;
    public static SessionManager analytics;
    public static EcommerceTracker dialogHelper;
    public static ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inicializar utilities
        appState = new InputValidator();
        // The returned AppConfig is not kept.
        AppConfig.getInstance();
        analytics = SessionManager.getInstance();
        dialogHelper = new EcommerceTracker(this);

        // Configurar contenido principal
        setContentView(getLayoutResId());

        // Configurar componentes comunes
        initViews();

        Window window = getWindow();
        // Clear any previous flags that may hide the status bar
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Translucent bars would override the bar colors set below, so the flags are cleared
        // first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);


        View decorView = window.getDecorView();
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            // With decor fitting off, content extends under the bars, and InsetsListener handles
            // the insets. A null controller holder leaves the bars as they are.
            WindowCompat.setDecorFitsSystemWindows(window, false);
            InsetsControllerWrapper holder = ViewStateHelper.getInsetsController(decorView);
            if (holder != null) {
                InsetsController controller = holder.impl;
                controller.refresh();
                controller.show(3);
            }
            decorView.setOnApplyWindowInsetsListener(new InsetsListener());
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // Status bar color and icons adapt to the app theme (night/day)
        Window window2 = getWindow();
        final View decorView2 = window2.getDecorView();
        // Masking keeps only the night bits, so only an explicit night setting takes the dark
        // branch; an undefined mode gets the light bars.
        int nightModeFlags = getResources().getConfiguration().uiMode &
                android.content.res.Configuration.UI_MODE_NIGHT_MASK;
        final boolean isNightMode = nightModeFlags == android.content.res.Configuration.UI_MODE_NIGHT_YES;

        if (isNightMode) {
            // Night: status bar dark, icons light
            window2.setStatusBarColor(getColor(R.color.black));
            window2.setNavigationBarColor(getColor(R.color.black));
            // setSystemUiVisibility replaces the whole flag set, so only the flags given here
            // remain.
            decorView2.setSystemUiVisibility(0); // clear light status bar flag
        } else {
            // Day: status bar light background, icons dark
            window2.setStatusBarColor(getColor(R.color.white));
            window2.setNavigationBarColor(getColor(R.color.white));
            // The two flags are OR-ed to request dark icons on both the status and navigation
            // bars.
            decorView2.setSystemUiVisibility(
                    (android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) |
                            (android.view.View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enforce window insets / system UI when activity becomes visible
        View decorView = getWindow().getDecorView();
        // Repeats the bar visibility setup from onCreate on every resume, but not the colors.
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            InsetsControllerWrapper holder = ViewStateHelper.getInsetsController(decorView);
            if (holder != null) {
                InsetsController controller = holder.impl;
                controller.show(3);
            }
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        try {
            // Leaves lock task mode on each resume; an IllegalStateException from the call is
            // ignored, so resuming continues.
            stopLockTask();
        } catch (IllegalStateException e) {}
    }


    /**
     * Called inside onCreate right after the layout from getLayoutResId is set, so view lookups
     * work there.
     */
    public abstract void initViews();
    public abstract int getLayoutResId();

    /**
     * Both toasts share ToastHelper and differ only in style.
     */
    public final void showSuccessToast(String message) {
        ToastHelper.make(R.style.mytoast_success,this, message).show();
    }

    public final void showErrorToast(String message) {
        ToastHelper.make(R.style.mytoast_error,this, message).show();
    }
}

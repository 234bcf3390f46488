/*
 * Shows a web page in a WebView under a toolbar, and colours the status and navigation bars to
 * match the device's day or night mode. onCreate inflates the binding, sets the bar colours and
 * icon flags, sets the toolbar title and back-button handler, configures the WebView for
 * JavaScript, DOM storage, file and content access, and zoom, and then loads the page. The load is
 * the last step, so it runs with every setting already applied.
 */
package com.cyvabex.app.News;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyvabex.ck.R;

import unnamed.ActivityBillingBinding;
import unnamed.ClickDispatcher2;
import unnamed.ToolbarBinding;

/**
 * Does all of its work once, in onCreate; it has no other lifecycle overrides.
 */
public class NewsActivity extends AppCompatActivity {
    /**
     * Used as the system UI visibility in night mode; it clears the light-bar flags so bar icons
     * draw light on the black bars.
     */
    public static final int ZERO = 0x0;
    /** Read by the back button's listener (ClickDispatcher2 kind 0) before it goes back. */
    public static final int STABILITY = ZERO;
    /**
     * Holds the inflated views; its root, toolbar and webView are cast to concrete view types
     * wherever they are used.
     */
    public ActivityBillingBinding binding;

    @Override
    public final void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        binding = ActivityBillingBinding.inflate(getLayoutInflater());
        // The root must be set as the content view before the window and toolbar calls below, so
        // that the binding's views are attached.
        setContentView((ConstraintLayout) binding.root);
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        // Masking uiMode keeps only the night bits, and only an explicit night-yes takes the dark
        // branch. An undefined night setting therefore gets the white bars.
        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            window.setStatusBarColor(getColor(R.color.black));
            window.setNavigationBarColor(getColor(R.color.black));
            // Replacing the whole visibility value also drops any other system UI flags set
            // earlier.
            decorView.setSystemUiVisibility(ZERO);
        } else {
            window.setStatusBarColor(getColor(R.color.white));
            window.setNavigationBarColor(getColor(R.color.white));
            // The light flags make the bar icons dark, so they stay visible on the white bars.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        ((TextView) ((ToolbarBinding) binding.toolbar).title).setText(R.string.noticias);
        ((ImageView) ((ToolbarBinding) binding.toolbar).backButton).setOnClickListener(new ClickDispatcher2(0,this));
        ((WebView) binding.webView).setWebChromeClient(new WebChromeClient());
        ((WebView) binding.webView).setWebViewClient(new WebViewClient());
        ((WebView) binding.webView).getSettings().setAllowFileAccessFromFileURLs(true);
        ((WebView) binding.webView).getSettings().setAllowUniversalAccessFromFileURLs(true);
        ((WebView) binding.webView).clearCache(true);
        ((WebView) binding.webView).clearHistory();
        ((WebView) binding.webView).getSettings().setAllowContentAccess(true);
        ((WebView) binding.webView).getSettings().setDomStorageEnabled(true);
        ((WebView) binding.webView).getSettings().setJavaScriptEnabled(true);
        ((WebView) binding.webView).getSettings().setBuiltInZoomControls(true);
        ((WebView) binding.webView).getSettings().setSupportZoom(true);
        ((WebView) binding.webView).getSettings().setLoadWithOverviewMode(true);
        ((WebView) binding.webView).getSettings().setUseWideViewPort(true);
        ((WebView) binding.webView).getSettings().setBuiltInZoomControls(true);
        ((WebView) binding.webView).getSettings().setDisplayZoomControls(false);
        ((WebView) binding.webView).setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        ((WebView) binding.webView).setScrollbarFadingEnabled(false);
        ((WebView) binding.webView).loadUrl("https://www.fashion-store.example/");
    }
}

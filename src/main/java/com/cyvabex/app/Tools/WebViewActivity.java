/*
 * Shows either a web page or inline HTML passed in the intent. onCreate binds the progress view,
 * toolbar, close button and WebView one at a time, and stops with a report naming the first one
 * missing. It then matches the system bars to night mode, reads the extras, configures the WebView
 * and loads content. isWebUrl gates the URL path.
 */
package com.cyvabex.app.Tools;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.ybq.android.spinkit.SpinKitView;
import com.cyvabex.ck.R;

import unnamed.BackClickListener;
import unnamed.ErrorWebViewClient;
import unnamed.InputValidator;
import unnamed.ProgressDrawable;
import unnamed.RootViewBinding;
import unnamed.SessionManager;
import unnamed.ThrowHelper;
import androidx.viewbinding.ViewBindings;

public class WebViewActivity extends AppCompatActivity {
    public InputValidator loader;
    public String content = "";
    public Boolean typeData = false;

    public SpinKitView progressView;
    public Boolean fullScreen;
    public SessionManager sessionHelper;
    public RootViewBinding binding;
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        loader = new InputValidator();
        View root = getLayoutInflater().inflate(R.layout.activity_webview, null, false);
        // Bind the layout's views; the id of the first missing one is reported
        int missingId = R.id.progress;
        SpinKitView progress = (SpinKitView) ViewBindings.findChildViewById(root, R.id.progress);
        if (progress != null) {
            missingId = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
            if (toolbar != null) {
                ImageView closeButton = (ImageView) ViewBindings.findChildViewById(toolbar, R.id.button_close);
                // A missing close button is reported through the toolbar's resources and ends
                // onCreate early.
                if (closeButton == null) {
                    ThrowHelper.fail("Missing required view with ID: "
                            .concat(toolbar.getResources().getResourceName(R.id.button_close)));
                    return;
                }
                ConstraintLayout toolbarRoot = (ConstraintLayout) toolbar;
                RootViewBinding toolbarBinding = new RootViewBinding(toolbarRoot, closeButton, null, 13);
                missingId = R.id.webview;
                WebView webView = (WebView) ViewBindings.findChildViewById(root, R.id.webview);
                if (webView != null) {
                    ConstraintLayout rootLayout = (ConstraintLayout) root;
                    binding = new RootViewBinding(rootLayout, progress, toolbarBinding, webView, 8);
                    setContentView(rootLayout);
                    sessionHelper = SessionManager.getInstance();
                    progressView = (SpinKitView) binding.first;
                    progressView.setIndeterminateDrawable(new ProgressDrawable(2));
                    Window window = this.getWindow();
                    View decorView = window.getDecorView();

                    // Masking uiMode keeps only the night bits: night gives black bars and clears
                    // the light flags, while day gives white bars with light flags so the bar
                    // icons turn dark.
                    int nightModeFlags =
                            getResources().getConfiguration().uiMode &
                                    Configuration.UI_MODE_NIGHT_MASK;
                    if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
                        window.setStatusBarColor(this.getColor(R.color.black));
                        window.setNavigationBarColor(this.getColor(R.color.black));
                        decorView.setSystemUiVisibility(0);
                    } else {
                        window.setStatusBarColor(this.getColor(R.color.white));
                        window.setNavigationBarColor(this.getColor(R.color.white));
                        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                    }
                    Bundle b = getIntent().getExtras();
                    fullScreen = false;
                    if (b != null) {
                        // Absent keys give an empty content and typeData false.
                        content = b.getString("content","");
                        typeData = b.getBoolean("typeData", false);
                        fullScreen = b.getBoolean("fullScreen", false);
                    }

                    // fullScreen hides the whole toolbar, close button included.
                    if(fullScreen) {
                        toolbarRoot.setVisibility(View.GONE);
                    }else{
                        toolbarRoot.setVisibility(View.VISIBLE);
                    }

                    closeButton.setOnClickListener(new BackClickListener(0, this));
                    webView.setWebChromeClient(new WebChromeClient());
                    webView.setWebViewClient(new WebViewClient());
                    // File URLs may not read other files or other origins, and general file access
                    // is also turned off further down.
                    webView.getSettings().setAllowFileAccessFromFileURLs(false);
                    webView.getSettings().setAllowUniversalAccessFromFileURLs(false);

                    // Cache and history are cleared on each creation, so an earlier page is never
                    // reused.
                    webView.clearCache(true);
                    webView.clearHistory();
                    webView.getSettings().setAllowContentAccess(true);
                    webView.getSettings().setDomStorageEnabled(true);



                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setBuiltInZoomControls(true);
                    webView.getSettings().setSupportZoom(true);
                    webView.getSettings().setLoadWithOverviewMode(true);
                    webView.getSettings().setUseWideViewPort(true);

                    // Scale 1 together with overview mode and a wide viewport fits the page to the
                    // screen width.
                    webView.setInitialScale(1);
                    webView.setWebChromeClient(new WebChromeClient());

                    // File Access
                    webView.getSettings().setAllowFileAccess(false);
                    webView.getSettings().setPluginState(WebSettings.PluginState.ON);
                    // The second call replaces the first, leaving ON_DEMAND.
                    webView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
                    webView.setWebViewClient(new WebViewClient());
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setLoadWithOverviewMode(true);
                    webView.getSettings().setUseWideViewPort(true);

                    webView.getSettings().setBuiltInZoomControls(true);
                    // Pinch zoom stays on, but the on-screen zoom buttons are hidden.
                    webView.getSettings().setDisplayZoomControls(false);
                    webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
                    webView.setScrollbarFadingEnabled(false);
                    loader.showLoading(WebViewActivity.this,progressView);
                    // Set last, this client replaces the plain clients set above; the loader is
                    // shown before any load starts.
                    webView.setWebViewClient(new ErrorWebViewClient(4, this));

                    if(typeData){
                        if(content.contains("http") && isWebUrl(content)){
                            webView.loadUrl(content);
                        }
                    }else{
                        // Otherwise content is rendered as HTML in UTF-8 with no base URL.
                        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
                    }
                    return;
                }
            }
        }
        // Reached when the progress view, toolbar or WebView lookup returned null.
        ThrowHelper.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    private static boolean isWebUrl(String value) {
        // The value is trimmed first and the scheme compared without case; a string with no scheme
        // gives null, and the check returns false.
        String scheme = Uri.parse(value.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
}

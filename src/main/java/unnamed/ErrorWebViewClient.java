package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyvabex.app.Tools.WebViewActivity;
import com.cyvabex.ck.R;

/**
 * The page client of the web screens, told apart by kind; only kind 4, WebViewActivity, is used.
 * The loading dots show while a page loads and go when it has loaded or failed; a page that
 * can't be loaded says so in an error toast. Links stay in the WebView only for http and https:
 * any other link (mailto:, tel:, a store app) is handed to the app that opens it, or ignored when
 * none does.
 */
public final class ErrorWebViewClient extends WebViewClient {

    public final int kind;
    public final Object host;

    public ErrorWebViewClient(int kind, Object host) {
        if (kind != 4) {
            throw new IllegalArgumentException("No web page client of kind " + kind);
        }
        this.kind = kind;
        this.host = host;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        try {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            // Nothing on the device opens it: the page stays where it is.
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        WebViewActivity activity = (WebViewActivity) host;
        InputValidator.showLoading(activity, activity.progressView);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        WebViewActivity activity = (WebViewActivity) host;
        InputValidator.hideLoader(activity, activity.progressView);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // A picture or script of the page that fails leaves the page as it is.
        if (!request.isForMainFrame()) {
            return;
        }
        WebViewActivity activity = (WebViewActivity) host;
        InputValidator.hideLoader(activity, activity.progressView);
        ToastHelper.make(R.style.mytoast_error, activity, activity.getString(R.string.misc_page_error)).show();
    }
}

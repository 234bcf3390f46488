package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyvabex.ck.R;

/**
 * The views of activity_billing: a web page under the top bar. BillingActivity (the invoicing
 * portal) and NewsActivity (the news site) both show their page in it.
 */
public final class ActivityBillingBinding {

    public final ConstraintLayout root;
    public final ToolbarBinding toolbar;
    public final WebView webView;

    public ActivityBillingBinding(ConstraintLayout root, ToolbarBinding toolbar, WebView webView) {
        this.root = root;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public static ActivityBillingBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_billing, null, false);
        View toolbar = view.findViewById(R.id.toolbar);
        WebView webView = view.findViewById(R.id.webview);
        if (toolbar == null || webView == null) {
            ErrorUtils.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(
                    toolbar == null ? R.id.toolbar : R.id.webview)));
            return null;
        }
        return new ActivityBillingBinding((ConstraintLayout) view, ToolbarBinding.bind(toolbar), webView);
    }
}

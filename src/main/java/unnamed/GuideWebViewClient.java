package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyvabex.app.Products.ProductDetailActivity;

/**
 * The web view client of the size guide: once the guide page has loaded, the size guide button of
 * the product screen (the adapter's target) is enabled again. kind is the caller's (1).
 */
public final class GuideWebViewClient extends WebViewClient {
    public final int kind;
    public final DispatchAdapter adapter;

    public GuideWebViewClient(int kind, DispatchAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (adapter.target instanceof ProductDetailActivity) {
            ((ProductDetailActivity) adapter.target).sizeGuideConstraint.setEnabled(true);
        }
    }
}

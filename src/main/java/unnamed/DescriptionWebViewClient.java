package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyvabex.app.Products.ProductDetailActivity;

/**
 * The web client of the product screen's size guide (MultiTypeHandler kind 7): the close button
 * stays disabled while the guide's HTML loads and is enabled once the page has finished. The kind
 * is the caller's (2).
 */
public final class DescriptionWebViewClient extends WebViewClient {

    public final int kind;
    public final MultiTypeHandler handler;

    public DescriptionWebViewClient(int kind, MultiTypeHandler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        ((ProductDetailActivity) handler.payload).closeGuideButton.setEnabled(true);
    }
}

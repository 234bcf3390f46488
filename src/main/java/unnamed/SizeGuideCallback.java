package unnamed;

import android.view.View;

import com.cyvabex.app.Products.ProductDetailActivity;

import retrofit2.Response;

/**
 * Takes the product screen's size guide reply ("getGuiaDeTallas"). kind 6 is the guide found by
 * the product's type, kind 7 the one found by its category; both show the guide's HTML in the
 * screen's web view, and an empty guide, an error or a failure shows the "no guide" text instead.
 */
public final class SizeGuideCallback implements ApiCallback {

    public final int kind;
    public final ProductDetailActivity activity;

    public SizeGuideCallback(int kind, ProductDetailActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void success(String api, String method, Object response) {
        SizesResponse guide = (SizesResponse) ((Response) response).body();
        if (guide == null || guide.getHtml() == null || guide.getHtml().isEmpty()) {
            showNoGuide();
            return;
        }
        activity.sizesWebView.loadDataWithBaseURL(null, guide.getHtml(), "text/html", "UTF-8", null);
        activity.noGuideText.setVisibility(View.GONE);
        activity.sizesWebView.setVisibility(View.VISIBLE);
        activity.sizeHeaderLayout.setVisibility(View.VISIBLE);
        activity.sizeGuideConstraint.setVisibility(View.VISIBLE);
    }

    @Override
    public void error(String api, String method, Object response, String errorBody) {
        showNoGuide();
    }

    @Override
    public void failure(String api, String method, String message) {
        showNoGuide();
    }

    private void showNoGuide() {
        activity.noGuideText.setVisibility(View.VISIBLE);
        activity.sizesWebView.setVisibility(View.INVISIBLE);
        activity.sizeHeaderLayout.setVisibility(View.VISIBLE);
        activity.sizeGuideConstraint.setVisibility(View.VISIBLE);
    }
}

package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.app.Main.ui.home.StaticBannerFragment;
import com.cyvabex.app.Services.API.Models.HomePage.HomeBanner;
import com.cyvabex.app.Videos.ShoppableVideoActivity;
import com.cyvabex.app.Videos.VideoDataHolder;

/**
 * Taps of a few single-purpose views, told apart by kind:
 * 0 a static home banner (StaticBannerFragment): opens what the banner points at, the search
 *   results of its query or else the product of its first item; an "InfluencerProductVideos"
 *   block opens its videos instead, as a video slider's tap does (ColorItemClickListener kind 2);
 * 3 the search icon of the store locator's search field (the host is the field): runs the search
 *   as the keyboard's search key does;
 * 4 the close icon of TermsAndConditionsActivity: closes it as back would.
 */
public final class CloseClickListener implements View.OnClickListener {

    public final int kind;
    public final Object host;

    public CloseClickListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                openBanner((StaticBannerFragment) host);
                return;
            case 3:
                ((TextView) host).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                return;
            case 4:
                BackClickListener.goBack(host);
                return;
            default:
                throw new IllegalStateException("No close action of kind " + kind);
        }
    }

    private static void openBanner(StaticBannerFragment fragment) {
        HomeBanner banner = fragment.banner;
        // The banner arrives after the view; a tap before that does nothing.
        if (banner == null || !(fragment.getActivity() instanceof NavigationActivity)) {
            return;
        }
        NavigationActivity activity = (NavigationActivity) fragment.getActivity();
        if ("InfluencerProductVideos".equalsIgnoreCase(banner.getComponentType())) {
            // The banner's entries are the videos, from the first one.
            VideoDataHolder.getInstance().setBannerItems(banner.getItems());
            Intent intent = new Intent(activity, ShoppableVideoActivity.class);
            intent.putExtra("start_position", 0);
            activity.startActivity(intent);
            return;
        }
        String query = banner.getSearchQuery();
        if (query != null && !query.isEmpty()) {
            String title = banner.getHeading() != null ? banner.getHeading() : "";
            activity.navigateToCategory("", query, title, "");
        } else if (banner.getItems() != null && !banner.getItems().isEmpty()
                && banner.getItems().get(0).getProduct() != null) {
            activity.openProductDetail(banner.getItems().get(0).getProduct().getProductId());
        }
    }
}

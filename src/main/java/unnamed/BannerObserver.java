package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.app.Main.ui.home.HomeCounterBannerFragment;
import com.cyvabex.app.Main.ui.home.HomeFragment;
import com.cyvabex.app.Main.ui.home.SliderTextFragment;
import com.cyvabex.app.Main.ui.search.SearchResultFragment;
import com.cyvabex.app.Services.API.Models.HomePage.HomeBanner;
import com.cyvabex.ck.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Observer of the home banners' LiveData, told apart by kind. HomeFragment attaches kinds 0 to 4
 * to its BannerLoader: 0 a tapped banner item (a product opens its detail, a link its search
 * results), 1 the stored banner list (ActionRunnable kind 5 lays it out and reports it), 2 a
 * tapped slider heading (its search), 3 the tapped active order (the orders screen), 4 the
 * latest countdown (handed to the counter banners on screen). Kind 14 gives SearchResultFragment
 * the stored banners to match its search against; kind 15 gives SliderTextFragment its block's
 * text slides. The taps of kinds 0, 2 and 3 are cleared once handled, so coming back to the home
 * does not open them again.
 */
public final class BannerObserver implements Observer {
    public final int kind;
    public final Object target;
    /** The home screen, for kinds 0 to 4; null for the others. */
    public final HomeFragment fragment;

    public BannerObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.fragment = null;
    }

    public BannerObserver(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.target = fragment;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                if (value != null) {
                    fragment.homeViewModel.selectedItem.setValue(null);
                    openItem(fragment.mainActivity, (BannerItem) value);
                }
                return;
            case 1:
                new ActionRunnable(this, value, 5, false).run();
                return;
            case 2:
                if (value != null) {
                    fragment.homeViewModel.selectedBanner.setValue(null);
                    HomeBanner banner = (HomeBanner) value;
                    openLink(fragment.mainActivity, banner.getSearchQuery(), banner.getHeading());
                }
                return;
            case 3:
                if (value != null) {
                    fragment.homeViewModel.selectedOrder.setValue(null);
                    fragment.mainActivity.navController.navigate(R.id.action_navigation_home_to_ordersFragment, null, null);
                }
                return;
            case 4:
                // The counter banners are children of the activity's fragment manager (addBanners).
                if (fragment.getActivity() != null) {
                    for (Fragment child : fragment.getActivity().getSupportFragmentManager().getFragments()) {
                        if (child instanceof HomeCounterBannerFragment) {
                            ((HomeCounterBannerFragment) child).bind((CounterResponse.Counter) value);
                        }
                    }
                }
                return;
            case 14: {
                SearchResultFragment searchResultFragment = (SearchResultFragment) this.target;
                List<HomeBanner> stored = (List<HomeBanner>) value;
                searchResultFragment.banners = stored != null ? stored : new ArrayList<>();
                searchResultFragment.updateBannerMatch();
                return;
            }
            case 15: {
                SliderTextFragment sliderTextFragment = (SliderTextFragment) this.target;
                HomeBanner banner = (HomeBanner) value;
                if (banner == null || banner.getItems() == null || banner.getItems().isEmpty()) {
                    return;
                }
                // A new list restarts the rotation from the first slide.
                sliderTextFragment.handler.removeCallbacks(sliderTextFragment.autoSlideRunnable);
                sliderTextFragment.slides = banner.getItems();
                LinearLayout dots = (LinearLayout) sliderTextFragment.binding.indicators;
                dots.removeAllViews();
                if (banner.getItems().size() > 1) {
                    int size = Math.round(8 * dots.getResources().getDisplayMetrics().density);
                    for (int i = 0; i < banner.getItems().size(); i++) {
                        View dot = new View(dots.getContext());
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                        params.setMargins(size / 2, 0, size / 2, 0);
                        dots.addView(dot, params);
                    }
                }
                sliderTextFragment.showSlide(0);
                if (banner.getItems().size() > 1) {
                    sliderTextFragment.startAutoSlide();
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * A product opens its detail; otherwise the item's link opens the search results it names.
     */
    private static void openItem(NavigationActivity activity, BannerItem item) {
        if (item.getProduct() != null && item.getProduct().getProductId() != null) {
            activity.openProductDetail(item.getProduct().getProductId());
            return;
        }
        openLink(activity, item.getUrl(), item.getTitle());
    }

    /**
     * A link with a query ("/coleccion?fq=H:137") is a catalogue search, shown as such; any other
     * text is searched as typed. An empty link does nothing.
     */
    private static void openLink(NavigationActivity activity, String link, String title) {
        if (link == null || link.trim().isEmpty()) {
            return;
        }
        if (link.contains("?")) {
            Bundle params = new Bundle();
            params.putString("other_text", link);
            params.putString("path_title", title != null ? title : "");
            activity.navController.navigate(R.id.action_navigation_home_to_searchResultFragment, params, null);
        } else {
            activity.navigateToSearch(link.startsWith("/") ? link.substring(1) : link, title != null ? title : link);
        }
    }
}

package unnamed;

import com.cyvabex.app.Main.ui.home.HorizontalBannerSliderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Drops from a product slider of the home (HomeBannerBinder, kind 0) the entries whose product
 * has nothing in stock (HorizontalBannerSliderFragment.hasContent). The stock is checked off the
 * main thread on a copy of the entries; the list the adapter shows is then changed on the
 * fragment's main-thread handler, and the adapter told.
 */
public final class BannerLoadThread extends Thread {

    public final HomeBannerBinder binder;
    private final List<BannerItem> entries;

    public BannerLoadThread(HomeBannerBinder binder) {
        super("BannerLoadThread");
        this.binder = binder;
        this.entries = new ArrayList<>(((HorizontalBannerSliderFragment) binder.fragment).items);
    }

    @Override
    public void run() {
        final List<BannerItem> soldOut = new ArrayList<>();
        for (BannerItem entry : entries) {
            if (entry != null && !HorizontalBannerSliderFragment.hasContent(entry.getProduct())) {
                soldOut.add(entry);
            }
        }
        if (soldOut.isEmpty()) {
            return;
        }
        final HorizontalBannerSliderFragment fragment = (HorizontalBannerSliderFragment) binder.fragment;
        fragment.handler.post(() -> {
            fragment.items.removeAll(soldOut);
            if (fragment.sliderListener != null) {
                fragment.sliderListener.notifyDataSetChanged();
            }
        });
    }
}

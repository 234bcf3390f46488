package unnamed;

import android.view.View;

/**
 * A tap on a home carousel card's picture (kind 0) or on one of its two buttons (kinds 1 and 2,
 * carouselWithButtons): the card's banner item is handed to the home's BannerLoader, and
 * HomeFragment opens what it links to.
 */
public final class SliderClickListener implements View.OnClickListener {

    public final ProductSliderAdapter adapter;
    public final SliderViewHolder holder;
    public final int kind;

    public SliderClickListener(ProductSliderAdapter adapter, SliderViewHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (adapter.tracker != null && holder.item != null) {
            adapter.tracker.load(holder.item);
        }
    }
}

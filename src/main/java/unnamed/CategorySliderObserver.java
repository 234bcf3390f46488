package unnamed;

import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyvabex.app.Main.ui.home.CategorySliderfragment;
import com.cyvabex.app.Services.API.Models.HomePage.HomeBanner;

/**
 * Kind 1: fills CategorySliderfragment from its stored banner: the heading over a horizontal
 * list of the banner's categories (a tap opens the category through the loader), the block's
 * colours, and "ver todo", which runs the banner's search and shows only when it has one.
 */
public final class CategorySliderObserver implements Observer, View.OnClickListener {
    public final int kind;
    public final CategorySliderfragment fragment;
    /** The banner last shown, which "ver todo" searches. */
    public HomeBanner banner;

    public CategorySliderObserver(int kind, CategorySliderfragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        HomeBanner homeBanner = (HomeBanner) value;
        SliderBinding binding = fragment.binding;
        if (homeBanner == null || homeBanner.getItems() == null || fragment.getContext() == null) {
            return;
        }
        this.banner = homeBanner;
        if (homeBanner.getHeading() != null && !homeBanner.getHeading().isEmpty()) {
            binding.title.setText(homeBanner.getHeading());
            binding.title.setVisibility(View.VISIBLE);
        } else {
            binding.title.setVisibility(View.GONE);
        }
        // Colours the server sends that Color.parseColor rejects keep the layout's own.
        try {
            if (homeBanner.getColor() != null && !homeBanner.getColor().isEmpty()) {
                binding.root.setBackgroundColor(Color.parseColor(homeBanner.getColor()));
            }
            if (homeBanner.getTextcolor() != null && !homeBanner.getTextcolor().isEmpty()) {
                int textColor = Color.parseColor(homeBanner.getTextcolor());
                binding.title.setTextColor(textColor);
                binding.subtitle.setTextColor(textColor);
                binding.seeAll.setTextColor(textColor);
            }
        } catch (IllegalArgumentException e) {
            e.getMessage();
        }
        boolean searchable = homeBanner.getSearchQuery() != null && !homeBanner.getSearchQuery().isEmpty();
        binding.seeAll.setVisibility(searchable ? View.VISIBLE : View.GONE);
        binding.seeAll.setOnClickListener(this);
        binding.list.setLayoutManager(new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.list.setAdapter(new BannerAdapter(homeBanner.getItems(), fragment.getContext(), fragment.viewModel, 0));
    }

    @Override
    public final void onClick(View view) {
        if (banner != null && fragment.viewModel != null) {
            fragment.viewModel.select(banner);
        }
    }
}

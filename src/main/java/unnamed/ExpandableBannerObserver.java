/*
 * Builds the fragment's folding menu from an observed banner and then acts as the button's click
 * listener that shows or hides that menu. onChanged must run first, because it fills the list and
 * sets this object as the button's listener. onClick only flips the menu's visibility. Both
 * methods look the views up again from the fragment's current view each time and do nothing while
 * that view is gone.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Main.ui.home.ExpandableBannerFragment;
import com.cyvabex.app.Services.API.Models.HomePage.HomeBanner;
import com.cyvabex.ck.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Fills ExpandableBannerFragment from its stored banner: the menu lists the banner's items (a tap
 * opens the item through the loader) and starts folded; the button unfolds and folds it. The
 * button takes the banner's colour when it has one.
 */
public final class ExpandableBannerObserver implements Observer, View.OnClickListener {
    public final ExpandableBannerFragment fragment;

    public ExpandableBannerObserver(ExpandableBannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        HomeBanner banner = (HomeBanner) value;
        View root = fragment.getView();
        // Nothing is set up while the banner, its item list or the fragment's view is missing, so
        // the button gets no listener until a full banner arrives.
        if (banner == null || banner.getItems() == null || root == null) {
            return;
        }
        FloatingActionButton button = (FloatingActionButton) root.findViewById(R.id.fabMain);
        RecyclerView menu = (RecyclerView) root.findViewById(R.id.recyclerMenu);
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot read. The
        // exception is caught here, so the button keeps its current tint and the menu is still
        // filled.
        try {
            if (banner.getColor() != null && !banner.getColor().isEmpty()) {
                button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(banner.getColor())));
            }
        } catch (IllegalArgumentException e) {
            e.getMessage();
        }
        if (banner.getHeading() != null) {
            button.setContentDescription(banner.getHeading());
        }
        menu.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        menu.setAdapter(new BannerAdapter(banner.getItems(), fragment.getContext(), fragment.viewModel, 0));
        // Each new banner folds the menu again, even if the user had unfolded it.
        menu.setVisibility(View.GONE);
        button.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        View root = fragment.getView();
        if (root == null) {
            return;
        }
        View menu = root.findViewById(R.id.recyclerMenu);
        menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}

package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of fragment_grid_banner_slider (GridBannerSliderFragment): the root and the grid of
 * banners (list_cuadricula).
 */
public final class GridBannerSliderBinding {

    public final ConstraintLayout root;
    public final RecyclerView bannerRecycler;

    public GridBannerSliderBinding(ConstraintLayout root, RecyclerView bannerRecycler) {
        this.root = root;
        this.bannerRecycler = bannerRecycler;
    }
}

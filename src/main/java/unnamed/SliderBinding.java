package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of fragment_category_sliderfragment (CategorySliderfragment): the category list, its
 * heading, the preferences line and the "ver todo" link.
 */
public final class SliderBinding {
    public final ConstraintLayout root;
    public final RecyclerView list;
    public final TextView title;
    public final TextView subtitle;
    public final TextView seeAll;
    public final int kind;

    public SliderBinding(ConstraintLayout root, RecyclerView list, TextView title, TextView subtitle, TextView seeAll, int kind) {
        this.root = root;
        this.list = list;
        this.title = title;
        this.subtitle = subtitle;
        this.seeAll = seeAll;
        this.kind = kind;
    }
}

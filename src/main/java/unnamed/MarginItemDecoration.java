package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps a small gap (4 dp) on both sides of every item of a paged list, so neighbouring pages
 * never touch while they slide.
 */
public final class MarginItemDecoration extends RecyclerView.ItemDecoration {

    private final int margin = Math.round(4 * Resources.getSystem().getDisplayMetrics().density);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = margin;
        outRect.right = margin;
    }
}

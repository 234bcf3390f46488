/*
 * On each draw over the list, one inactive dot is drawn per adapter item in a centred row near the
 * bottom. The active dot is then drawn over that row, placed by the first visible page and how far
 * it has scrolled.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws one dot per page under a horizontal paged list, the current page's dot in activeColor and
 * the others in inactiveColor; while a page slides, the active colour moves along.
 */
public final class PageIndicatorDecoration extends RecyclerView.ItemDecoration {

    public int activeColor;
    public int inactiveColor;
    /**
     * Sizes are in dp, converted with the system density: with density 2 the radius is 6 px and
     * the dot centres are 20 px apart.
     */
    private final float density = Resources.getSystem().getDisplayMetrics().density;
    private final float radius = 3 * density;
    private final float gap = 10 * density;
    private final float bottomMargin = 14 * density;
    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        // With zero or one page no dots are drawn at all.
        if (count <= 1) {
            return;
        }
        float width = (count - 1) * gap;
        // Centres the row: 5 pages at density 2 span 80 px, so in a 400 px list the dots sit at
        // 160 to 240.
        float startX = (parent.getWidth() - width) / 2f;
        float y = parent.getHeight() - bottomMargin;
        paint.setColor(inactiveColor);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(startX + i * gap, y, radius, paint);
        }
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) parent.getLayoutManager();
        // While sliding, the first visible item is the page moving out, so the dot starts from it.
        int active = manager.findFirstVisibleItemPosition();
        if (active == RecyclerView.NO_POSITION) {
            return;
        }
        android.view.View page = manager.findViewByPosition(active);
        // The page's left edge goes from 0 towards minus its width, so left -100 on a 400 px page
        // gives 0.25 before easing.
        float progress = page == null || page.getWidth() == 0 ? 0f
                : interpolator.getInterpolation(-page.getLeft() / (float) page.getWidth());
        paint.setColor(activeColor);
        canvas.drawCircle(startX + (active + progress) * gap, y, radius, paint);
    }
}

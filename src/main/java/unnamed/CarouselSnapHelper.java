package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps the search tab's header carousel to a header and tells snapListener the position it
 * settled on. It keeps the list it is attached to, and its scroller (SnapScroller) is what
 * SearchFragment.advanceCarousel uses to move the carousel to a header.
 */
public final class CarouselSnapHelper extends LinearSnapHelper {

    /** Told the adapter position of each header the carousel settles on. */
    public interface OnSnapListener {
        void onSnap(int position);
    }

    public RecyclerView recyclerView;
    public OnSnapListener snapListener;
    private int lastSnapped = RecyclerView.NO_POSITION;

    private final RecyclerView.OnScrollListener idleListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView list, int newState) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE || list.getLayoutManager() == null) {
                return;
            }
            View snapped = findSnapView(list.getLayoutManager());
            int position = snapped == null ? RecyclerView.NO_POSITION : list.getLayoutManager().getPosition(snapped);
            if (position != RecyclerView.NO_POSITION && position != lastSnapped) {
                lastSnapped = position;
                if (snapListener != null) {
                    snapListener.onSnap(position);
                }
            }
        }
    };

    @Override
    public final void attachToRecyclerView(RecyclerView list) {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(idleListener);
        }
        super.attachToRecyclerView(list);
        recyclerView = list;
        if (list != null) {
            list.addOnScrollListener(idleListener);
        }
    }

    /** A scroller for the attached list, or null before the helper is attached. */
    @Override
    public final SnapScroller createScroller(RecyclerView.LayoutManager layoutManager) {
        if (recyclerView == null || !(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return null;
        }
        return new SnapScroller(recyclerView.getContext());
    }
}

package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Main.ui.home.HorizontalBannerSliderFragment;

/**
 * Touches on a home carousel (kind 2, HomeBannerBinder): while the user drags it the auto-scroll
 * (the fragment's autoScrollRunnable, a DeferredTask) holds still; once it settles the next
 * automatic move comes a full interval later.
 */
public final class ScrollCallback extends RecyclerView.OnScrollListener {

    public final int kind;
    public final HomeBannerBinder binder;

    public ScrollCallback(int kind, HomeBannerBinder binder) {
        this.kind = kind;
        this.binder = binder;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        HorizontalBannerSliderFragment fragment = (HorizontalBannerSliderFragment) binder.fragment;
        if (!(fragment.autoScrollRunnable instanceof DeferredTask)) {
            return;
        }
        DeferredTask task = (DeferredTask) fragment.autoScrollRunnable;
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            task.paused = true;
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE && task.paused) {
            task.paused = false;
            fragment.handler.removeCallbacks(task);
            fragment.handler.postDelayed(task, DeferredTask.INTERVAL_MS);
        }
    }
}

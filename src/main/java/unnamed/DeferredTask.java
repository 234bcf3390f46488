package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Main.ui.home.HorizontalBannerSliderFragment;

/**
 * The auto-scroll of a home carousel (kind 6, HomeBannerBinder): every run moves the carousel
 * one card on, back to the first after the last, and posts itself again on the fragment's
 * handler, so a carousel keeps turning while its fragment is resumed (the fragment removes it on
 * pause and posts it on resume). While paused is set (the user is dragging the carousel, see
 * ScrollCallback) a run only posts itself again.
 */
public final class DeferredTask implements Runnable {

    /** Time between two moves. */
    public static final long INTERVAL_MS = 3000;

    public final HomeBannerBinder binder;
    public final RecyclerView list;
    public final int kind;
    public boolean paused;

    public DeferredTask(HomeBannerBinder binder, RecyclerView list, int kind, boolean paused) {
        this.binder = binder;
        this.list = list;
        this.kind = kind;
        this.paused = paused;
    }

    @Override
    public void run() {
        HorizontalBannerSliderFragment fragment = (HorizontalBannerSliderFragment) binder.fragment;
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.LayoutManager layout = list.getLayoutManager();
        if (!paused && adapter != null && adapter.getItemCount() > 1
                && layout instanceof androidx.recyclerview.widget.LinearLayoutManager) {
            int current = ((androidx.recyclerview.widget.LinearLayoutManager) layout).findFirstVisibleItemPosition();
            int next = current + 1 < adapter.getItemCount() ? current + 1 : 0;
            list.smoothScrollToPosition(next);
        }
        fragment.handler.removeCallbacks(this);
        fragment.handler.postDelayed(this, INTERVAL_MS);
    }
}

package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Main.ui.home.HorizontalBannerSliderFragment;

/**
 * The auto-scroll of a home carousel (kind 6, HomeBannerBinder): every run moves the carousel
 * one card on, back to the first after the last, and posts itself again on the fragment's
 * handler, so a carousel keeps turning while its fragment is resumed (the fragment removes it on
 * pause and posts it on resume). While paused is set (the user is dragging the carousel, see
 * ScrollCallback) a run only posts itself again.
 *
 * TypedHolder3 builds it for two more deferred jobs, with its own five-argument constructor:
 * kind 10 logs an analytics event (app id, name, parameters) on the analytics worker, and kind 0
 * is the delayed submenu switch of a hover menu (the next shown menu, the hovered item and its
 * menu): the next menu is closed and the hovered item's submenu opened.
 */
public final class DeferredTask implements Runnable {

    /** Time between two moves. */
    public static final long INTERVAL_MS = 3000;

    public final HomeBannerBinder binder;
    public final RecyclerView list;
    public final int kind;
    public boolean paused;
    /** The owner and the three values of the TypedHolder3 jobs (kinds 10 and 0). */
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;

    public DeferredTask(HomeBannerBinder binder, RecyclerView list, int kind, boolean paused) {
        this.binder = binder;
        this.list = list;
        this.kind = kind;
        this.paused = paused;
        this.owner = null;
        this.first = null;
        this.second = null;
        this.third = null;
    }

    public DeferredTask(Object owner, Object first, Object second, Object third, int kind) {
        this.binder = null;
        this.list = null;
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        if (kind == 10) {
            // first is the app id, second the event name, third its parameters.
            android.util.Log.i("Analytics", "Logging event " + second + " for " + first + ": " + third);
            return;
        }
        if (kind == 0) {
            // first is the next shown menu (may be null), second the hovered item, third its menu.
            if (first != null) {
                ((ShownMenuInfo) first).menu.close(false);
            }
            android.view.MenuItem item = (android.view.MenuItem) second;
            if (item.isEnabled() && item.hasSubMenu()) {
                ((androidx.appcompat.view.menu.MenuBuilder) third).performItemAction(item, 4);
            }
            return;
        }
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

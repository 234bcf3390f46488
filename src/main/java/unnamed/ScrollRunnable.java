package unnamed;

import com.cyvabex.app.Main.ui.search.SearchResultFragment;

/**
 * Posted by the results screen after a page arrived while more remain (kind 0): a page that does
 * not fill the screen cannot be scrolled, so the next page is asked for at once.
 */
public final class ScrollRunnable implements Runnable {

    public final SearchResultFragment fragment;
    public final int kind;

    public ScrollRunnable(SearchResultFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (fragment.getView() == null || fragment.listRecycler.canScrollVertically(1)) {
            return;
        }
        ListScrollListener.loadNextPage(fragment);
    }
}

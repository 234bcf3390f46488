package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Main.ui.search.SearchResultFragment;

/**
 * Paging of the results list, by kind (3: SearchResultFragment). Scrolling down to the last rows
 * asks for the next page while the store has more results and no page is loading.
 */
public final class ListScrollListener extends RecyclerView.OnScrollListener {

    /** How many rows before the end the next page is asked for. */
    private static final int THRESHOLD = 2;

    public final int kind;
    public final SearchResultFragment fragment;

    public ListScrollListener(int kind, SearchResultFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layout = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layout.findLastVisibleItemPosition() >= layout.getItemCount() - 1 - THRESHOLD) {
            loadNextPage(fragment);
        }
    }

    /**
     * Asks for the page after the one listed: _from goes past the last requested row and _to one
     * page further, so rows 0-9 are followed by 10-19. Nothing happens while a page loads or when
     * the total is reached.
     */
    public static void loadNextPage(SearchResultFragment fragment) {
        if (fragment.loading || !fragment.hasMoreResults()) {
            return;
        }
        fragment.loading = true;
        fragment.offset = fragment.limit + 1;
        fragment.limit = fragment.offset + fragment.pageSize;
        fragment.fetchProducts();
    }
}

package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.cyvabex.app.Main.ui.search.SearchResultFragment;

/**
 * Fragment results, by kind. Kind 9: the sort dialog's choice for the results screen. The chosen
 * sort becomes the screen's fixed sort (a sort in a later URL no longer replaces it), its label
 * shows, and the search runs again from the first page.
 */
public final class SortResultListener implements FragmentResultListener {

    public final int kind;
    public final SearchResultFragment fragment;

    public SortResultListener(int kind, SearchResultFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        String sort = result.getString("sort", "");
        if (sort.isEmpty()) {
            return;
        }
        SearchResultFragment fragment = this.fragment;
        fragment.sortOrder = sort;
        fragment.sortFixed = true;
        String title = result.getString("title");
        if (title != null && fragment.orderText != null) {
            fragment.orderText.setText(title);
        }
        fragment.offset = 0;
        fragment.limit = fragment.pageSize;
        fragment.productList.clear();
        fragment.resultAdapter.notifyDataSetChanged();
        fragment.fetchProducts();
    }
}

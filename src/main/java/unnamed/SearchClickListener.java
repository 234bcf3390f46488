package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.ui.search.BarCodeActivity;
import com.cyvabex.app.Main.ui.search.SearchFilterActivity;
import com.cyvabex.app.Main.ui.search.SearchFragment;
import com.cyvabex.app.Main.ui.search.SearchResultFragment;
import com.cyvabex.ck.R;

import java.util.ArrayList;

/*
 * The clicks of the two search screens. SearchResultFragment: 0 the store locator, 1 the barcode
 * scanner, 2 a new search for the typed text, others the filter screen. SearchFragment (the search
 * tab): 0 back from the category browser, 1 open it, 2 the store locator, 3 the barcode scanner,
 * 4 search the typed text.
 */
public final class SearchClickListener implements View.OnClickListener {

    public final int action;
    public final SearchResultFragment fragment;
    /** The search tab, when this listener is one of its clicks (fragment is then null). */
    public final SearchFragment searchFragment;


    public SearchClickListener(SearchResultFragment fragment, int i) {
        action = i;

        this.fragment = fragment;
        this.searchFragment = null;
    }

    public SearchClickListener(SearchFragment searchFragment, int i) {
        action = i;
        this.fragment = null;
        this.searchFragment = searchFragment;
    }



    //----------------- Implementation of View.OnClickListener ----------------//
    @Override
    public final void onClick(View view) {
        int action = this.action;
        if (searchFragment != null) {
            onSearchTabClick(searchFragment, action);
            return;
        }
        SearchResultFragment fragment = this.fragment;
        switch (action) {
            case 0:
                fragment.navigationActivity.navController.navigate(R.id.action_searchResultFragment_to_storesFragment, null, null);
                break;
            case 1:
                final Intent intent = new Intent(fragment.getActivity(), BarCodeActivity.class);
                fragment.startActivityForResult(intent, 10101);
                break;
            case 2:
                BaseActivity.analytics.selectedFilters = new ArrayList<>();
                fragment.pathTitle = "";
                fragment.selectedFilters.clear();
                fragment.emptyResultsLayout.setVisibility(View.GONE);
                fragment.appSession.isFiltered = Boolean.FALSE;
                fragment.filterAdapter.notifyDataSetChanged();
                final String search = fragment.searchEditText.getText().toString();
                fragment.newSearch(search);
                fragment.listRecycler.requestFocus();
                break;
            default:
                fragment.offset = 0;
                final Bundle bundle = new Bundle();
                bundle.putString("search", fragment.requestUrl);
                fragment.loader.getClass();
                InputValidator.openActivity(fragment.navigationActivity, SearchFilterActivity.class, bundle);
                return;
        }
    }

    private static void onSearchTabClick(SearchFragment tab, int action) {
        switch (action) {
            case 0:
                // Back from the category browser to the search box and its notice.
                tab.headersLayout.setVisibility(View.GONE);
                tab.productsRecycler.setVisibility(View.GONE);
                tab.categoryList.setVisibility(View.GONE);
                tab.filterContainer.setVisibility(View.VISIBLE);
                tab.searchNotice.setVisibility(View.VISIBLE);
                tab.filterButton.setVisibility(tab.headerCategories.isEmpty() ? View.GONE : View.VISIBLE);
                break;
            case 1:
                // The category browser: the header carousel and the selected header's categories.
                tab.filterContainer.setVisibility(View.GONE);
                tab.searchNotice.setVisibility(View.GONE);
                tab.filterButton.setVisibility(View.GONE);
                tab.headersLayout.setVisibility(View.VISIBLE);
                tab.productsRecycler.setVisibility(View.VISIBLE);
                tab.categoryList.setVisibility(View.VISIBLE);
                if (tab.productsRecycler.getAdapter() != null && tab.productsRecycler.getAdapter().getItemCount() > 0) {
                    tab.productsRecycler.scrollToPosition(tab.headerIndex % tab.productsRecycler.getAdapter().getItemCount());
                }
                break;
            case 2:
                tab.navigationActivity.navController.navigate(R.id.action_navigation_dashboard_to_storesFragment, null, null);
                break;
            case 3:
                // The scanned code comes back to SearchFragment.onActivityResult.
                tab.startActivityForResult(new Intent(tab.getActivity(), BarCodeActivity.class), 10101);
                break;
            default:
                String text = tab.searchInput.getText().toString().trim();
                if (text.isEmpty()) {
                    // Nothing to search: say so instead of opening an empty search.
                    ToastHelper.make(R.style.mytoast_error, tab.getActivity(), "Escribe el producto que buscas").show();
                    return;
                }
                tab.navigateToResults(text, "", "", "");
        }
    }
}

package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.ui.search.BarCodeActivity;
import com.cyvabex.app.Main.ui.search.SearchFilterActivity;
import com.cyvabex.app.Main.ui.search.SearchResultFragment;
import com.cyvabex.ck.R;

import java.util.ArrayList;

public final class SearchClickListener implements View.OnClickListener {

    public final int action;
    public final SearchResultFragment fragment;


    public SearchClickListener(SearchResultFragment fragment, int i) {
        action = i;

        this.fragment = fragment;
    }



    //----------------- Implementation of View.OnClickListener ----------------//
    @Override
    public final void onClick(View view) {
        int action = this.action;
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
                BaseActivity.sharedState.filterItems = new ArrayList<>();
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
                Navigator2.open(fragment.navigationActivity, SearchFilterActivity.class, bundle);
                return;
        }
    }
}

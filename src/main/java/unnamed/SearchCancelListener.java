package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;

import com.cyvabex.app.Main.ui.perfil.store.StoresFragment;

/**
 * "Cancel" of the store locator's search (kind 14): the text goes, the search list is hidden, and
 * the near and favourite lists come back with all the stores.
 */
public final class SearchCancelListener implements View.OnClickListener {

    public final int kind;
    public final StoresFragment fragment;
    public final AutoCompleteTextView search;

    public SearchCancelListener(int kind, StoresFragment fragment, AutoCompleteTextView search) {
        this.kind = kind;
        this.fragment = fragment;
        this.search = search;
    }

    @Override
    public void onClick(View view) {
        search.setText("");
        InputValidator.hideKeyboard(fragment.getActivity());
        fragment.useGrid = false;
        fragment.searchTag.setVisibility(View.GONE);
        fragment.searchList.setVisibility(View.GONE);
        fragment.cancelSearch.setVisibility(View.GONE);
        fragment.nearTag.setVisibility(View.VISIBLE);
        fragment.nearList.setVisibility(View.VISIBLE);
        fragment.favTag.setVisibility(View.VISIBLE);
        fragment.favoritesList.setVisibility(View.VISIBLE);
        if (fragment.viewModel != null) {
            InputValidator.showLoading(fragment.getActivity(), fragment.progressBar);
            fragment.viewModel.loadStores("");
        }
    }
}

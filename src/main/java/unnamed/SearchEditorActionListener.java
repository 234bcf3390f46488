package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.cyvabex.app.Main.ui.perfil.store.StoresFragment;

/**
 * The keyboard's search action in the store locator's search field: the stores matching the text
 * are asked for and shown in the search list (the near and favourite lists are hidden meanwhile).
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final StoresFragment fragment;
    public final AutoCompleteTextView search;

    public SearchEditorActionListener(StoresFragment fragment, AutoCompleteTextView search) {
        this.fragment = fragment;
        this.search = search;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        String text = search.getText().toString().trim();
        InputValidator.hideKeyboard(fragment.getActivity());
        fragment.useGrid = true;
        fragment.nearTag.setVisibility(View.GONE);
        fragment.nearList.setVisibility(View.GONE);
        fragment.favTag.setVisibility(View.GONE);
        fragment.favoritesList.setVisibility(View.GONE);
        fragment.searchTag.setVisibility(View.VISIBLE);
        fragment.searchList.setVisibility(View.VISIBLE);
        fragment.cancelSearch.setVisibility(View.VISIBLE);
        if (fragment.viewModel != null) {
            InputValidator.showLoading(fragment.getActivity(), fragment.progressBar);
            fragment.viewModel.loadStores(text);
        }
        return true;
    }
}

package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.cyvabex.app.Main.ui.search.SearchFragment;
import com.cyvabex.app.Main.ui.search.SearchResultFragment;

/**
 * The keyboard's search key in a search box does what the box's search icon does: kind 0 on the
 * search tab (SearchFragment), kind 1 on the results screen (SearchResultFragment).
 */
public final class SearchActionListener implements TextView.OnEditorActionListener {

    public final Object host;
    public final int kind;

    public SearchActionListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
        if (actionId != EditorInfo.IME_ACTION_SEARCH && !enter) {
            return false;
        }
        if (kind == 0) {
            new SearchClickListener((SearchFragment) host, 4).onClick(view);
        } else {
            new SearchClickListener((SearchResultFragment) host, 2).onClick(view);
        }
        return true;
    }
}

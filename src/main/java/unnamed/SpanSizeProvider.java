package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cyvabex.app.Main.ui.comprar.ComprarHeaderFragment;
import com.cyvabex.app.Main.ui.search.SearchResultFragment;

/**
 * How many of a two-column grid's columns a row takes. Kind 0 (ComprarHeaderFragment's
 * categories): one, but a last category alone on its row takes both. Kind 1
 * (SearchResultFragment's products): the banner header row and every row the adapter draws in a
 * wide layout (view types other than 0) take both; the plain product cells take one.
 */
public final class SpanSizeProvider extends GridLayoutManager.SpanSizeLookup {

    public final Object host;
    public final int kind;

    public SpanSizeProvider(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final int getSpanSize(int position) {
        if (kind == 0) {
            int count = ((ComprarHeaderFragment) host).adapter.getItemCount();
            return (count % 2 == 1 && position == count - 1) ? 2 : 1;
        }
        ProductAdapter adapter = ((SearchResultFragment) host).resultAdapter;
        if (adapter.isComplete() && position == 0) {
            return 2;
        }
        return adapter.getItemViewType(position) == 0 ? 1 : 2;
    }
}

package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

import com.cyvabex.app.Main.ui.search.SearchFragment;

import java.util.List;

/**
 * Observers of view-model data, by kind. Kind 13: the search tab's category tree arrived
 * (SearchViewModel.categories); its top categories become the header carousel, the filter button
 * that opens the category browser shows, and the first header's children fill the list.
 */
public final class ObserverAdapter implements Observer<Object> {

    public final int kind;
    public final Object target;

    public ObserverAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 13:
            default:
                SearchFragment fragment = (SearchFragment) target;
                List categories = (List) value;
                if (categories == null || categories.isEmpty()) {
                    return;
                }
                fragment.headerCategories.clear();
                fragment.headerCategories.addAll(categories);
                fragment.headerAdapter.notifyDataSetChanged();
                fragment.filterButton.setVisibility(View.VISIBLE);
                fragment.headerIndex = 0;
                fragment.advanceCarousel();
        }
    }
}

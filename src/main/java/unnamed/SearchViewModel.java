package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

/**
 * The search tab's state, shared through the activity scope by SearchFragment and
 * SearchResultFragment: the category tree of the search tab and the path text that the results
 * screen puts before the first product's category.
 */
public final class SearchViewModel extends ViewModel {

    /** The category tree (level 2), filled by SearchFragment's getCategoryTreeByLevelHeader reply. */
    public final MutableLiveData<List<Category>> categories = new MutableLiveData<>();
    /**
     * Starts empty (not null), since the results screen concatenates it with the category of the
     * first product found.
     */
    public final MutableLiveData<String> pathText = new MutableLiveData<>("");

    /** Sets the path text; the search screens reset it with "" before a text or barcode search. */
    public final void setFilter(String filter) {
        pathText.setValue(filter);
    }
}

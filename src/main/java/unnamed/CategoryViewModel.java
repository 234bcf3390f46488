package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop tab's state, shared by ComprarFragment, ComprarHeaderFragment and
 * SubcategoryComprarFragment through the activity scope: the top categories of the store's tree,
 * and the title and categories of the level shown in the header grid. A category card sets
 * titles and items before it opens the grid, and the grid observes them.
 */
public final class CategoryViewModel extends ViewModel {

    /** The top categories, as the getCategoryTree reply gave them. */
    public final MutableLiveData<List<Category>> categories = new MutableLiveData<>();
    /** The header grid's title bar text is the first entry. */
    public final MutableLiveData<List<String>> titles = new MutableLiveData<>();
    /** The categories the header grid lists. */
    public final MutableLiveData<List<Category>> items = new MutableLiveData<>();

    /** Replaces the titles with this one title. */
    public final void setTitle(String title) {
        List<String> header = new ArrayList<>();
        header.add(title);
        titles.setValue(header);
    }
}

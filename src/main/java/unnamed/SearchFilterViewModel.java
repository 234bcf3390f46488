package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

/**
 * The filter screen's state (SearchFilterActivity and its FilterFragment): the filters the user
 * chose and the facet groups the store offers for the current search.
 */
public final class SearchFilterViewModel extends ViewModel {

    /** The chosen filters (FilterValue), the session's selectedFilters list. */
    public final MutableLiveData<List> selectedFilters = new MutableLiveData<>();
    /** The facet groups, in the order SearchFilterActivity builds them; FilterFragment lists them. */
    public final MutableLiveData<List<FilterGroup>> filterGroups = new MutableLiveData<>();
}

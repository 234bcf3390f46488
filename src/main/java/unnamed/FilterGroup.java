package unnamed;

import java.util.List;

/**
 * One titled group of the filter screen ("Categorías", "Talla", "Precio " ...): the facet values
 * (FilterValue) of one list of the getCategoryFacets reply.
 */
public final class FilterGroup {

    public final List values;
    public final String title;

    public FilterGroup(List values, String title) {
        this.values = values;
        this.title = title;
    }
}

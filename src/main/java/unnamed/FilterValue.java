package unnamed;

/**
 * One selectable value of a facet group (a category, a colour, a size, a price range and so on)
 * in the getCategoryFacets reply. A chosen value is also a filter of the product search
 * (SessionManager.selectedFilters): type says where it goes ("P" a price range, a
 * "specificationFilter_..." an fq= parameter, anything else a path segment listed in map=) and
 * value is what is searched ("[0 TO 499]", "Rojo", "mujer").
 */
public class FilterValue {
    String name;
    String slug;
    String price;
    String type;
    String value;

    public FilterValue() {
    }

    public FilterValue(String name, String type, String value) {
        this.name = name;
        this.type = type;
        this.value = value;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSlug() {
        return this.slug;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getType() {
        return this.type;
    }

    public final String getValue() {
        return this.value;
    }
}

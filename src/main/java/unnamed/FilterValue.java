package unnamed;

/**
 * One selectable value of a facet group (a category, a colour, a size, a price range and so on)
 * in the getCategoryFacets reply.
 */
public class FilterValue {
    String name;
    String slug;
    String price;

    public final String getName() {
        return this.name;
    }

    public final String getSlug() {
        return this.slug;
    }

    public final String getPrice() {
        return this.price;
    }
}

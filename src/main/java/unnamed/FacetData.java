/*
 * Holds the facet lists of a getCategoryFacets reply: four top-level lists plus an Attributes
 * block of per-attribute lists. The fields are package-private and have no setters, so their
 * values come only from whatever fills the object, such as a JSON parser. Every getter returns the
 * stored field itself, not a copy.
 */
package unnamed;

import java.util.List;

/**
 * Reply of getCategoryFacets. SearchFilterActivity turns each non-empty list into one filter
 * group; any list may be null when its key is absent.
 */
public class FacetData {
    List<FilterValue> brands;
    List<FilterValue> categories;
    List<FilterValue> departments;
    List<FilterValue> priceRanges;
    /**
     * Stays null unless filled, so read getAttributes with a null check before reaching its lists.
     */
    FacetData.Attributes attributes;

    /**
     * Returns the stored list itself, so any change made through it also changes this object's
     * data.
     */
    public final List<FilterValue> getBrands() {
        return this.brands;
    }

    public final List<FilterValue> getCategories() {
        return this.categories;
    }

    public final List<FilterValue> getDepartments() {
        return this.departments;
    }

    public final List<FilterValue> getPriceRanges() {
        return this.priceRanges;
    }

    public final FacetData.Attributes getAttributes() {
        return this.attributes;
    }

    /**
     * The product-attribute facets, one list per attribute.
     */
    public static class Attributes {
        /**
         * Like the outer lists, each of these stays null unless filled in, so check each getter's
         * result before use.
         */
        List<FilterValue> genders;
        List<FilterValue> capsules;
        List<FilterValue> fits;
        List<FilterValue> colors;
        List<FilterValue> sizes;
        List<FilterValue> clothingSizes;
        List<FilterValue> fitTypes;
        List<FilterValue> types;
        List<FilterValue> collections;
        List<FilterValue> adaptive;

        public final List<FilterValue> getGenders() {
            return this.genders;
        }

        public final List<FilterValue> getCapsules() {
            return this.capsules;
        }

        public final List<FilterValue> getFits() {
            return this.fits;
        }

        public final List<FilterValue> getColors() {
            return this.colors;
        }

        public final List<FilterValue> getSizes() {
            return this.sizes;
        }

        public final List<FilterValue> getClothingSizes() {
            return this.clothingSizes;
        }

        public final List<FilterValue> getFitTypes() {
            return this.fitTypes;
        }

        public final List<FilterValue> getTypes() {
            return this.types;
        }

        public final List<FilterValue> getCollections() {
            return this.collections;
        }

        public final List<FilterValue> getAdaptive() {
            return this.adaptive;
        }
    }
}

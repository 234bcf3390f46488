package unnamed;

import java.util.List;

/**
 * Reply of getCatalogInitials: the store catalogue lists that NavigationActivity copies into the
 * session on every resume (colours, menu, filters, brands and the rest). Any key may be absent;
 * its getter then returns null and the session keeps its previous value.
 */
public class CatalogueResponse {
    List<ColorCatalog.ColorItem> colors;
    List<Object> sections;
    List<Object> filters;
    List<Object> brands;
    List<Object> sizes;
    /**
     * Which size guide (getSizes) fits which category, genre and line.
     */
    List<PendingItem> sizeGuides;
    List<Object> banners;
    List<Object> collections;
    Object counters;
    List<MenuEntry> menu;
    List<Object> links;
    List<Object> tags;
    String sortQuery;
    Object settings;

    public final List<ColorCatalog.ColorItem> getColors() {
        return this.colors;
    }

    public final List<Object> getSections() {
        return this.sections;
    }

    public final List<Object> getFilters() {
        return this.filters;
    }

    public final List<Object> getBrands() {
        return this.brands;
    }

    public final List<Object> getSizes() {
        return this.sizes;
    }

    public final List<PendingItem> getSizeGuides() {
        return this.sizeGuides;
    }

    public final List<Object> getBanners() {
        return this.banners;
    }

    public final List<Object> getCollections() {
        return this.collections;
    }

    public final Object getCounters() {
        return this.counters;
    }

    /**
     * The entries deep links are matched against, by URL.
     */
    public final List<MenuEntry> getMenu() {
        return this.menu;
    }

    public final List<Object> getLinks() {
        return this.links;
    }

    public final List<Object> getTags() {
        return this.tags;
    }

    /**
     * Query string appended to product searches, such as "?_from=0&_to=4&O=OrderByTopSaleDESC".
     */
    public final String getSortQuery() {
        return this.sortQuery;
    }

    public final Object getSettings() {
        return this.settings;
    }
}

package unnamed;

/**
 * One entry of the store menu in the catalogue reply (CatalogueResponse.getMenu()).
 * NavigationActivity matches an incoming deep link against getUrl() and, on a match, opens the
 * category with getQuery() as its search query. Any key may be absent, and its getter then
 * returns null.
 */
public class MenuEntry {
    String url;
    String query;
    String category;

    /**
     * The web path of the entry, such as "/nino/ropa". It may carry UTM parameters after a "?".
     */
    public final String getUrl() {
        return this.url;
    }

    /**
     * The search query that lists the entry's products. It may end with a tab character.
     */
    public final String getQuery() {
        return this.query;
    }

    /**
     * The category name, used both as the screen title and as the category path segment.
     */
    public final String getCategory() {
        return this.category;
    }
}

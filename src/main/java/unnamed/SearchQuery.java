package unnamed;

/**
 * Body of VtexStoreService.searchProducts: the catalog query string, such as
 * "?_from=0&_to=4&O=OrderByTopSaleDESC", sent as it is.
 */
public class SearchQuery {

    String query;

    public SearchQuery(String query) {
        this.query = query;
    }
}

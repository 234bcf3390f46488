package unnamed;

/**
 * Body of getCategoryFacets: the search text whose facets the filter screen lists.
 */
public class FacetsRequest {
    String query;

    public FacetsRequest(String query) {
        this.query = query;
    }
}

package unnamed;

import java.util.List;

/**
 * A related search of the results screen (SessionManager.facets): a name and the search URL it
 * stands for. SearchResultFragment lists the related searches whose URL is the one it just ran.
 */
public class CategoryFacet {
    public String name;
    public String searchUrl;
    /**
     * Banner pictures of the related search, which the results grid shows in place of every fifth
     * product (ProductAdapter); null when it has none.
     */
    public List<ProductImage> images;
}

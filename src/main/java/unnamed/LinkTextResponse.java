package unnamed;

import java.util.List;

/**
 * Reply of VtexStoreService.getLinkText: the products that match a deep link. NavigationActivity
 * opens the first one by its link text.
 */
public class LinkTextResponse {
    /**
     * Null when the reply has no items key.
     */
    public List<ProductModel> items;
}

package unnamed;

import java.util.List;

/**
 * Reply of VtexStoreService.getAllPromotions: the promotion collections, each with its coupons.
 */
public class PromotionsResponse {

    /**
     * Null when the reply has no collections key.
     */
    List<PromotionCollection> collections;

    public final List<PromotionCollection> getCollections() {
        return collections;
    }
}

package unnamed;

import java.util.List;

/**
 * One collection of a PromotionsResponse: its id and name, and the coupons it holds.
 */
public class PromotionCollection {

    String id;
    String name;
    /**
     * Null when the collection has no coupons key.
     */
    List<Coupon> coupons;

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final List<Coupon> getCoupons() {
        return coupons;
    }
}

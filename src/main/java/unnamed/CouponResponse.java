package unnamed;

import java.util.List;

/**
 * Reply of VtexStoreService.getUserCoupons: the signed-in user's coupons, which
 * RuletaCuponesFragment shows and filters by their active flag.
 */
public class CouponResponse {
    /**
     * Null when the reply has no coupons key.
     */
    List<Coupon> coupons;

    public final List<Coupon> getCoupons() {
        return this.coupons;
    }
}

package unnamed;

/**
 * The coupons screen's CouponCallback (kind 19): its coupon rows offer no action.
 */
public final class ItemComparator implements CouponCallback {

    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }
}

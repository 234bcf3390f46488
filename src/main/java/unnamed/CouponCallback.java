package unnamed;

/**
 * What a coupon list (CheckoutItemAdapter) hands its rows; the rows of the coupons screen call
 * nothing on it yet.
 */
public interface CouponCallback {
}

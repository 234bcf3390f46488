package unnamed;

/**
 * The coupon list's host (CouponsFragment), told which coupon the user tapped in the list's
 * adapter (FragmentHolder kind 3); the host opens its detail.
 */
public interface CouponListener {

    void onCouponSelected(Coupon coupon);
}

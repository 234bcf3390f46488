package unnamed;

import java.io.Serializable;

/**
 * One coupon, as listed by VtexStoreService.getAllCoupons, a CouponResponse or a
 * PromotionCollection. The coupon screens read the fields directly.
 */
public class Coupon implements Serializable {
    public String title;
    /** The code the customer types at checkout; the coupon detail screen shows it. */
    public String code;
    public String description;
    public String validFrom;
    public String validTo;
    /**
     * False when the reply has no applicable key; the apply button is shown only when true.
     */
    public boolean applicable;
    /**
     * False when the reply has no active key.
     */
    public boolean active;
    /**
     * Set by CouponsFragment from the collection that holds the coupon.
     */
    String collectionName;
    String collectionId;

    public final void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    public final void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }
}

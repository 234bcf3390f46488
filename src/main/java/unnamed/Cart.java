package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The checkout order form, returned by every order-form call (create, get, add/update items,
 * profile, shipping, marketing and payment data, gifts, transaction). The bag, delivery and
 * shipping-detail screens read it; amounts are in hundredths of the currency unit.
 */
public class Cart {
    String orderFormId;
    List<BagItem> items;
    @SerializedName("value")
    Long total;
    List<Cart.CartCharge> totalizers;
    @SerializedName(value = "selectableGifts", alternate = {"giftGroups"})
    List<Cart.CartGiftGroup> giftGroups;
    Cart.ShippingData shippingData;
    @SerializedName(value = "clientProfileData", alternate = {"clientProfile"})
    Cart.ClientProfileData clientProfile;
    Cart.StaffData staffData;
    @SerializedName(value = "marketingData", alternate = {"couponData"})
    Cart.CouponData couponData;
    List<ErrorInfo> messages;
    /** The store's order made of the form, once the form is placed (the transaction's reply). */
    String orderGroup;

    /**
     * The order form id; the same value as getOrderFormId().
     */
    public final String getId() {
        return this.orderFormId;
    }

    public final String getOrderFormId() {
        return this.orderFormId;
    }


    /**
     * May be null; an empty list means an empty bag.
     */
    public final List<BagItem> getItems() {
        return this.items;
    }

    public final String getOrderGroup() {
        return this.orderGroup;
    }

    /**
     * Order total in hundredths: 125050 is 1,250.50.
     */
    public final Long getTotal() {
        return this.total;
    }

    /**
     * The first entry is taken as the subtotal; "Shipping" and "Discounts" entries are looked up
     * by id.
     */
    public final List<Cart.CartCharge> getTotalizers() {
        return this.totalizers;
    }

    public final List<Cart.CartGiftGroup> getGiftGroups() {
        return this.giftGroups;
    }

    public final Cart.ShippingData getShippingData() {
        return this.shippingData;
    }

    public final Cart.ClientProfileData getClientProfile() {
        return this.clientProfile;
    }

    public final Cart.StaffData getStaffData() {
        return this.staffData;
    }

    public final Cart.CouponData getCouponData() {
        return this.couponData;
    }

    /**
     * Server notices about the form, such as a coupon that was not found.
     */
    public final List<ErrorInfo> getMessages() {
        return this.messages;
    }

    /**
     * One line of the totals, such as "Items", "Shipping" or "Discounts".
     */
    public static class CartCharge {
        String id;
        long value;

        public final String getId() {
            return this.id;
        }

        /**
         * In hundredths of the currency unit.
         */
        public final long getValue() {
            return this.value;
        }
    }

    /**
     * A group of gifts the buyer may pick from; only the first group is shown.
     */
    public static class CartGiftGroup {
        public String id;
        @SerializedName(value = "availableQuantity", alternate = {"maxSelection"})
        Integer maxSelection;
        @SerializedName(value = "availableGifts", alternate = {"items"})
        List<BagItem> items;

        /**
         * How many gifts may be chosen; null is read as one.
         */
        public final Integer getMaxSelection() {
            return this.maxSelection;
        }

        public final List<BagItem> getItems() {
            return this.items;
        }
    }

    /**
     * Delivery part of the form: the chosen address, the per-item logistics entries with their
     * delivery options, and the pickup points on offer.
     */
    public static class ShippingData {
        AddressRecord address;
        List<AddressRecord> selectedAddresses;
        List<CartSection> logisticsInfo;
        List<Object> pickupPoints;
        List<Object> items;

        public final AddressRecord getAddress() {
            return this.address;
        }

        public final List<AddressRecord> getSelectedAddresses() {
            return this.selectedAddresses;
        }

        public final List<CartSection> getLogisticsInfo() {
            return this.logisticsInfo;
        }

        /**
         * The same list as getLogisticsInfo(), under the name the delivery handlers call.
         */
        public final List<CartSection> getSections() {
            return this.logisticsInfo;
        }

        public final List<Object> getPickupPoints() {
            return this.pickupPoints;
        }

        public final List getItems() {
            return this.items;
        }
    }

    /**
     * The buyer as entered on the form. The delivery step shows the first name, the first word of
     * the last name and the email.
     */
    public static class ClientProfileData {
        public String firstName;
        public String lastName;
        String email;

        public final String getEmail() {
            return this.email;
        }
    }

    /**
     * Badges of the buyer; one whose name contains "Empleado" marks a staff purchase.
     */
    public static class StaffData {
        List<StaffBadge> badges;

        public final List<StaffBadge> getBadges() {
            return this.badges;
        }
    }

    /**
     * Marketing data of the form; only the applied coupon code is read.
     */
    public static class CouponData {
        @SerializedName(value = "coupon", alternate = {"code"})
        String code;

        public final String getCode() {
            return this.code;
        }
    }
}

package unnamed;

import java.util.List;

/**
 * Reply of VtexStoreService.getCheckoutProfiles: the buyer's saved checkout profile. The delivery
 * step reads its addresses and the payment methods screen lists its payment methods.
 */
public class BuyerProfile {
    /**
     * Null when the reply has no addresses key.
     */
    List<AddressRecord> addresses;
    /**
     * Null when the reply has no paymentMethods key.
     */
    List<BuyerProfile.PaymentMethod> paymentMethods;

    /**
     * Returns the stored list itself, not a copy.
     */
    public final List getAddresses() {
        return this.addresses;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public final List getPaymentMethods() {
        return this.paymentMethods;
    }

    /**
     * One saved payment method; nothing in the app reads its fields yet.
     */
    public static class PaymentMethod {
    }
}

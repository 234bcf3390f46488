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
     * One saved payment method: the payment system's name (e.g. "Visa") and the card number as
     * the store keeps it, masked but for the last digits.
     */
    public static class PaymentMethod {
        String paymentSystemName;
        String cardNumber;

        public final String getPaymentSystemName() {
            return this.paymentSystemName;
        }

        public final String getCardNumber() {
            return this.cardNumber;
        }
    }
}

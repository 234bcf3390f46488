package unnamed;

import java.util.List;

/**
 * Reply of getPaypalBillingAgreements and createPaypalBillingAgreement: the buyer's saved PayPal
 * billing agreements (none is an empty or missing list).
 */
public class BillingAgreementsResponse {
    List<PaymentMethodItem> billingAgreements;

    public final List<PaymentMethodItem> getBillingAgreements() {
        return this.billingAgreements;
    }
}

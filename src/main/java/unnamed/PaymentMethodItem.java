package unnamed;

import java.io.Serializable;

/**
 * A PayPal billing agreement the buyer saved (BillingAgreementsResponse): the agreement's id, the
 * PayPal account it charges and the buyer's e-mail. The payment step lists them; deleting one sends
 * its agreement and account ("deleteBAToken").
 */
public class PaymentMethodItem implements Serializable {
    String billingAgreement;
    String account;
    String email;

    public final String getBillingAgreement() {
        return this.billingAgreement;
    }

    public final String getAccount() {
        return this.account;
    }

    public final String getEmail() {
        return this.email;
    }
}

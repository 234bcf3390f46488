package unnamed;

/**
 * Body of getPaypalBillingAgreements and getAgreementTokens: the buyer whose PayPal billing
 * agreements are asked for, by e-mail.
 */
public class BillingAgreementsRequest {
    public String email;

    public BillingAgreementsRequest(String email) {
        this.email = email;
    }
}

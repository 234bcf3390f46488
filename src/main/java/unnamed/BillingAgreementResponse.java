package unnamed;

/**
 * Reply of getBillingAgreement (one PayPal billing agreement by token). No caller reads its
 * body, so no fields are mapped.
 */
public class BillingAgreementResponse {
}

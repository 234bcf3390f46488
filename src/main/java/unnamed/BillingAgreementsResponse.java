package unnamed;

/**
 * Reply of getPaypalBillingAgreements and createPaypalBillingAgreement. No caller reads its
 * body, so no fields are mapped.
 */
public class BillingAgreementsResponse {
}

package unnamed;

/**
 * Reply of deletePaypalBillingAgreement. No caller reads its body, so no fields are mapped.
 */
public class DeleteTokenResponse {
}

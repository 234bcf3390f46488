package unnamed;

/**
 * Body of getPaypalBillingAgreements and getAgreementTokens. Nothing in the app builds one yet,
 * so it has no fields; add the ones the first caller sets.
 */
public class BillingAgreementsRequest {
}

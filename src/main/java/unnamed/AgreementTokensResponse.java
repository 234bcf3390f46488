package unnamed;

/**
 * Reply of getAgreementTokens (PayPal billing-agreement tokens). No caller reads its body, so
 * no fields are mapped.
 */
public class AgreementTokensResponse {
}

package unnamed;

/**
 * Reply of VtexStoreService.createPaypalOrder. No code calls that method or reads this reply yet,
 * so it has no members.
 */
public class PaypalOrderResponse {
}

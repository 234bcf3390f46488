package unnamed;

/**
 * Reply of VtexStoreService.getOxxoSpinCheckout. No code calls that method or reads this reply yet,
 * so it has no members.
 */
public class OxxoResponse {
}

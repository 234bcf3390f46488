package unnamed;

/**
 * Body of VtexStoreService.createPaypalOrder. No code calls that method yet, so nothing sets any
 * member of it.
 */
public class PaypalOrderRequest {
}

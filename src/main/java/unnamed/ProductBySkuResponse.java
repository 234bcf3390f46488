package unnamed;

/**
 * Reply of VtexStoreService.findProductBySku. No code calls that method or reads this reply yet,
 * so it has no members.
 */
public class ProductBySkuResponse {
}

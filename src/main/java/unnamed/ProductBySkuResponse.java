package unnamed;

/**
 * Reply of VtexStoreService.findProductBySku: the product a SKU belongs to. NavigationActivity
 * sends it for an all-digit deep link and opens that product (IndexedApiCallback kind 2).
 */
public class ProductBySkuResponse {
    String productId;
    String skuId;

    public final String getProductId() {
        return this.productId;
    }

    public final String getSkuId() {
        return this.skuId;
    }
}

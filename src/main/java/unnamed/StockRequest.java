package unnamed;

/**
 * Body of getCentralInventory: asks for the stock of one variant in one store. Callers set the
 * fields directly.
 */
public class StockRequest {
    /** The store's id. */
    public String itemId;
    public String variantId;
}

package unnamed;

/**
 * Reply of getCentralInventory, requested by the store finder under the tag "getStoreStock": how
 * many units of the asked variant the asked store has.
 */
public class CentralInventoryResponse {
    /**
     * Null when the store doesn't carry the variant at all.
     */
    Integer quantity;

    public final Integer getQuantity() {
        return this.quantity;
    }
}

package unnamed;

/**
 * Reply of getCentralInventory, requested by the store finder under the tag "getStoreStock".
 * No handler for that tag reads the body yet, so no fields are mapped.
 */
public class CentralInventoryResponse {
}

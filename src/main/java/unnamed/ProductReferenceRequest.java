package unnamed;

/**
 * Body of VtexStoreService.getProductsByReference. No code calls that method yet, so nothing sets
 * any member of it.
 */
public class ProductReferenceRequest {
}

package unnamed;

/**
 * Reply of VtexStoreService.getFinancingOptions. No code in the app reads it yet, so no fields
 * are mapped.
 */
public class FinancingOptionsResponse {
}

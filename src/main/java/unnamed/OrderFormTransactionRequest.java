package unnamed;

/**
 * Body of VtexStoreService.createOrderFormTransaction. No code in the app builds one yet, so it
 * has no fields; it is sent as an empty JSON object.
 */
public class OrderFormTransactionRequest {
}

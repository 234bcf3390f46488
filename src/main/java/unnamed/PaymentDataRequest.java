package unnamed;

/**
 * Body of VtexStoreService.updatePaymentData. No code calls that method yet, so nothing sets any
 * member of it.
 */
public class PaymentDataRequest {
}

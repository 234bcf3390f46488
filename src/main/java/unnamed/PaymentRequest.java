package unnamed;

/**
 * One element of the body of VtexStoreService.addPayments. No code calls that method yet, so nothing
 * sets any member of it.
 */
public class PaymentRequest {
}

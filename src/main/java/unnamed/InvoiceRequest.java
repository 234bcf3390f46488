package unnamed;

/**
 * Body of VtexStoreService.invoiceOrder: the fiscal data the user typed in the invoice dialog.
 * FiscalDataDialogClickListener fills the fields directly, each passed through sanitize.
 */
public class InvoiceRequest {
    String orderId;
    String businessName;
    String rfc;
    String regime;
    String usage;
    String email;
    String postalCode;
    String street;
    String municipality;
    String exteriorNumber;
    String paymentForm;
    String state;
    String city;
    String neighborhood;

    /**
     * Trims the value, and turns null into an empty string, so every field is sent as text.
     */
    public static String sanitize(String value) {
        return value == null ? "" : value.trim();
    }
}

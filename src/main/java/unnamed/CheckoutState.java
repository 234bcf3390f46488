package unnamed;

/**
 * Whether the checkout flow is running. The product screen clears it when it opens, and hands the
 * cleared value to its gallery adapter, so images there open the full-screen gallery.
 */
public final class CheckoutState {

    public static Boolean active = Boolean.FALSE;

    private CheckoutState() {
    }
}

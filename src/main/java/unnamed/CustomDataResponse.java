package unnamed;

/**
 * Reply of VtexStoreService.setCustomData. DeliveryFragment only checks that customData is
 * present before it fixes the cart's shipping line.
 */
public class CustomDataResponse {
    /**
     * Null when the reply has no customData key.
     */
    public CustomDataResponse.CustomData customData;

    /**
     * The order form's custom data section; nothing in the app reads its contents.
     */
    public static class CustomData {
    }
}

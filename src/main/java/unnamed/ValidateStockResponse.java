package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of VtexStoreService.getOrderFormOms: the stock check of an order form. DeliveryFragment
 * reads it under "validarExistenciasOms" and, when items are missing, shows them before payment.
 */
public class ValidateStockResponse {
    /**
     * Null when the reply has no success key.
     */
    Boolean success;
    /**
     * Null when the reply has no data key.
     */
    ValidateStockResponse.Data data;

    public final Boolean isSuccess() {
        return this.success;
    }

    public final ValidateStockResponse.Data getData() {
        return this.data;
    }

    public static class Data {
        /**
         * Null when the reply has no unavailableItems key.
         */
        List<ValidateStockResponse.UnavailableItem> unavailableItems;
        /**
         * The order form as it stands after the check; null when absent.
         */
        Cart orderForm;

        /**
         * Returns the stored list itself, not a copy.
         */
        public final List getUnavailableItems() {
            return this.unavailableItems;
        }

        public final Cart getOrderForm() {
            return this.orderForm;
        }
    }

    /**
     * One item the store cannot supply. It goes into a Bundle as part of a Serializable list;
     * nothing in the app reads its fields yet.
     */
    public static class UnavailableItem implements Serializable {
    }
}

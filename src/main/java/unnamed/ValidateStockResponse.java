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
         * The bag lines the store cannot supply (shown in the update-cart notice); null when the
         * reply has no unavailableItems key.
         */
        List<BagItem> unavailableItems;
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

}

package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * One store in the reply of the PICK/SHIP stock check (ApiResponse.data), with the delivery
 * options (SLAs) it offers. The delivery step reads the fields directly, shows the first SLA's
 * name and price, and saves the chosen store under "pickupFlowO3". A store named "SIN INVENTARIO"
 * or with code "0000" means no pickup stock. Serializable because DeliveryOption and OrderData
 * hold it.
 */
public class LogisticsInfoStock implements Serializable {
    public String storeId;
    public String storeName;
    public String storeCode;
    /**
     * May be null or empty; only the first entry is used.
     */
    public List<LogisticsInfoStock.Sla> slas;

    /**
     * One delivery option of the store. The name tells standard ("Entrega Regular") from express
     * ("Entrega siguiente").
     */
    public static class Sla implements Serializable {
        public String id;
        public String slaId;
        public String name;
        public String pickupPointId;
        /**
         * Text of the amount, such as "150" or "150.00"; a JSON number is read as its text.
         */
        public String price;
        public String estimate;
    }
}

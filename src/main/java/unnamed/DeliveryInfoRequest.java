package unnamed;

import java.util.ArrayList;

/**
 * Body of VtexStoreService.getDeliveryInfo, the stock check by postal code: the bag's SKUs with
 * their quantities (OrderItem, sent as {"sku", "quantity"}), the postal code to deliver to or
 * pick up near (left out when unknown) and the kind of check, "SHIP" (home delivery) or "PICK"
 * (store pickup). The reply (ApiResponse) lists the stores that can serve it, with their delivery
 * options, and each SKU's stock.
 */
public class DeliveryInfoRequest {
    public String postalCode;
    public String type;
    public ArrayList<OrderItem> items;
}

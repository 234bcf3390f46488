package unnamed;

/**
 * The store pickup chosen in the delivery step (DeliveryFragment.pickupInfo): the store (id, name,
 * code) and its delivery option (SLA id and name, the line item it adds, price and estimate), as
 * the store-pickup list saved them. The fields are set directly; "" or null mean not chosen.
 */
public class PickupInfo {
    public String storeId = "";
    public String storeName = "";
    public String storeCode = "";
    public String itemId;
    public String slaId;
    public String slaName;
    /** The amount as text, as the stock check sends it ("150" or "150.00"). */
    public String price;
    public String estimate;
}

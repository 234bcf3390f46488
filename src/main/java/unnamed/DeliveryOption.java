package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable data holder. Each field lists a primary key and alternate spellings that differ in
 * capitalisation or suffix case. The defaults hold until a setter runs: distancia 0.0, normalFlow
 * true, selected false, logisticsInfoStock null.
 */
public class DeliveryOption implements Serializable {

    @sn7(value = "availableDeliveryWindows", alternate = {"AvailableDeliveryWindows"})
    private List<Object> availableDeliveryWindows;

    @sn7(value = "deliveryChannel", alternate = {"DeliveryChannel"})
    private String deliveryChannel;

    /**
     * The primary key is spelled "deliveryIDS", and the alternates also cover "DeliveryIds" and
     * "deliveryIds".
     */
    @sn7(value = "deliveryIDS", alternate = {"DeliveryIds", "deliveryIds"})
    private List<Object> deliveryIds;

    @sn7(value = "deliveryWindow", alternate = {"DeliveryWindow"})
    private Object deliveryWindow;

    /**
     * Boxed on purpose, so it may be null. It starts at 0.0, so getDistancia is non-null unless
     * setDistancia(null) is called; unboxing a null result throws NullPointerException.
     */
    @sn7(value = "distancia", alternate = {"Distancia"})
    private Double distancia = 0.0;

    @sn7(value = "id", alternate = {"Id"})
    private String id;

    @sn7(value = "listPrice", alternate = {"ListPrice"})
    private long listPrice;

    @sn7(value = "lockTTL", alternate = {"LockTTL", "lockTtl"})
    private Object lockTtl;

    @sn7(value = "logisticsInfoStock", alternate = {"LogisticsInfoStock"})
    private LogisticsInfoStock logisticsInfoStock = null;

    @sn7(value = "name", alternate = {"Name"})
    private String name;

    /**
     * Within this class only disableNormalFlow writes this field, and nothing sets it back to
     * true.
     */
    @sn7(value = "normalFlow", alternate = {"NormalFlow"})
    private boolean normalFlow = true;

    @sn7(value = "pickupDistance", alternate = {"PickupDistance"})
    private double pickupDistance;

    @sn7(value = "pickupPointID", alternate = {"PickupPointId", "pickupPointId"})
    private String pickupPointId;

    @sn7(value = "pickupStoreInfo", alternate = {"PickupStoreInfo"})
    private PickupStoreInfo pickupStoreInfo;

    @sn7(value = "polygonName", alternate = {"PolygonName"})
    private Object polygonName;

    @sn7(value = "price", alternate = {"Price"})
    private long price;

    @sn7(value = "selected", alternate = {"Selected"})
    private boolean selected = false;

    @sn7(value = "shippingEstimate", alternate = {"ShippingEstimate"})
    private String shippingEstimate;

    @sn7(value = "shippingEstimateDate", alternate = {"ShippingEstimateDate"})
    private Object shippingEstimateDate;

    @sn7(value = "tax", alternate = {"Tax"})
    private long tax;

    @sn7(value = "transitTime", alternate = {"TransitTime"})
    private String transitTime;

    public final String getDeliveryChannel() {
        return this.deliveryChannel;
    }

    public final Double getDistancia() {
        return this.distancia;
    }

    public final String getId() {
        return this.id;
    }

    public final LogisticsInfoStock getLogisticsInfoStock() {
        return this.logisticsInfoStock;
    }

    public final String getName() {
        return this.name;
    }

    public final PickupStoreInfo getPickupStoreInfo() {
        return this.pickupStoreInfo;
    }

    public final String getShippingEstimate() {
        return this.shippingEstimate;
    }

    public final boolean isNormalFlow() {
        return this.normalFlow;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setDeliveryChannel(String str) {
        this.deliveryChannel = str;
    }

    public final void setDistancia(Double distancia) {
        this.distancia = distancia;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final void setLogisticsInfoStock(LogisticsInfoStock logisticsInfoStock) {
        this.logisticsInfoStock = logisticsInfoStock;
    }

    public final void setName(String str) {
        this.name = str;
    }

    /**
     * One-way switch: once cleared, normalFlow stays false for this object.
     */
    public final void disableNormalFlow() {
        this.normalFlow = false;
    }

    public final void setSelected(boolean z) {
        this.selected = z;
    }
}

/*
 * Models one delivery choice as Gson reads and writes it: each field is written under its
 * @SerializedName value and read from that name or any listed alternate, so camelCase and
 * capitalized keys land on the same field. Most members are plain getters and setters.
 * initialize() is the one step that derives state: it turns an option with a pickup point attached
 * into a pickup-in-point option whose id, name, channel and store info all come from that point.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class DeliveryOption implements Serializable {

    @SerializedName(value = "availableDeliveryWindows", alternate = {"AvailableDeliveryWindows"})
    private List<Object> availableDeliveryWindows;

    @SerializedName(value = "deliveryChannel", alternate = {"DeliveryChannel"})
    private String deliveryChannel;

    /**
     * Always written out as "deliveryIDS", while "DeliveryIds" and "deliveryIds" are accepted on
     * input, so the input spelling can vary while the output stays fixed.
     */
    @SerializedName(value = "deliveryIDS", alternate = {"DeliveryIds", "deliveryIds"})
    private List<Object> deliveryIds;

    @SerializedName(value = "deliveryWindow", alternate = {"DeliveryWindow"})
    private Object deliveryWindow;

    /**
     * Boxed so it can hold null. The 0.0 default stays when the JSON lacks this key, because Gson
     * builds the object through the implicit no-argument constructor. initialize() sets it to null
     * for pickup options, so callers of getDistancia must handle null.
     */
    @SerializedName(value = "distancia", alternate = {"Distancia"})
    private Double distancia = 0.0;

    @SerializedName(value = "id", alternate = {"Id"})
    private String id;

    /**
     * Primitive, so a missing or null key leaves 0 rather than null; price and tax below behave
     * the same way.
     */
    @SerializedName(value = "listPrice", alternate = {"ListPrice"})
    private long listPrice;

    @SerializedName(value = "lockTTL", alternate = {"LockTTL", "lockTtl"})
    private Object lockTtl;

    @SerializedName(value = "logisticsInfoStock", alternate = {"LogisticsInfoStock"})
    private LogisticsInfoStock logisticsInfoStock = null;

    @SerializedName(value = "name", alternate = {"Name"})
    private String name;

    /**
     * Starts true unless the JSON says otherwise. Among the methods here only disableNormalFlow()
     * changes it, and none sets it back to true.
     */
    @SerializedName(value = "normalFlow", alternate = {"NormalFlow"})
    private boolean normalFlow = true;

    @SerializedName(value = "pickupDistance", alternate = {"PickupDistance"})
    private double pickupDistance;

    @SerializedName(value = "pickupPointID", alternate = {"PickupPointId", "pickupPointId"})
    private String pickupPointId;

    @SerializedName(value = "pickupStoreInfo", alternate = {"PickupStoreInfo"})
    private PickupStoreInfo pickupStoreInfo;

    /**
     * The pickup point this option was made from (the store-pickup list builds its options from
     * the store's pickup points); null for the options of an order form.
     */
    @SerializedName(value = "pickupPoint", alternate = {"PickupPoint"})
    private PickupStore pickupPoint;

    @SerializedName(value = "polygonName", alternate = {"PolygonName"})
    private Object polygonName;

    @SerializedName(value = "price", alternate = {"Price"})
    private long price;

    @SerializedName(value = "selected", alternate = {"Selected"})
    private boolean selected = false;

    @SerializedName(value = "shippingEstimate", alternate = {"ShippingEstimate"})
    private String shippingEstimate;

    @SerializedName(value = "shippingEstimateDate", alternate = {"ShippingEstimateDate"})
    private Object shippingEstimateDate;

    @SerializedName(value = "tax", alternate = {"Tax"})
    private long tax;

    @SerializedName(value = "transitTime", alternate = {"TransitTime"})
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

    public final String getPickupPointId() {
        return this.pickupPointId;
    }

    public final void setPickupPointId(String pickupPointId) {
        this.pickupPointId = pickupPointId;
    }

    public final PickupStore getPickupPoint() {
        return this.pickupPoint;
    }

    public final void setPickupPoint(PickupStore pickupPoint) {
        this.pickupPoint = pickupPoint;
    }

    /**
     * Makes this a pickup option for its pickup point: a "pickup-in-point" option with the
     * point's id, whose store info (shown and saved by the checkout) holds the point's name and
     * address. Nothing changes while no point is set.
     */
    public final void initialize() {
        if (this.pickupPoint == null) {
            return;
        }
        // The point's id goes into both id and pickupPointId, so the two are equal after this
        // call; a later setId or setPickupPointId can make them differ again.
        this.id = this.pickupPoint.getId();
        this.pickupPointId = this.pickupPoint.getId();
        this.name = this.pickupPoint.getFriendlyName();
        this.deliveryChannel = "pickup-in-point";
        // A new PickupStoreInfo is built on every call and replaces any store info read from JSON.
        // The friendly name serves as both the option name and the store name.
        this.pickupStoreInfo = new PickupStoreInfo(this.pickupPoint.getFriendlyName(), this.pickupPoint.getAddress());
        // Clears the 0.0 default, so a pickup option reports no distance at all rather than a
        // distance of zero.
        this.distancia = null;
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

    public final void disableNormalFlow() {
        this.normalFlow = false;
    }

    public final void setSelected(boolean z) {
        this.selected = z;
    }
}

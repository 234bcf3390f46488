package unnamed;

import java.util.List;

/**
 * One logistics entry of the order form: Cart.ShippingData.getLogisticsInfo() returns them, and
 * the delivery screens read the first one for its SLAs (delivery options) and delivery channels.
 * The same class is the body element of OrderRequest.setLogisticsInfo(), built with the
 * three-argument constructor; Gson then leaves the null lists out.
 */
public class CartSection {
    String selectedSla;
    String selectedDeliveryChannel;
    String addressId;
    String shippingSla;
    List<DeliveryOption> slas;
    List<DeliveryChannel> deliveryChannels;

    /**
     * Used by Gson when the entry is read from an order form.
     */
    public CartSection() {
    }

    /**
     * An entry to send: the chosen SLA id, its delivery channel and the address id (pickup
     * entries pass the SLA id there). The shipping SLA starts as the chosen SLA, so both names
     * can be rewritten by the caller.
     */
    public CartSection(String selectedSla, String selectedDeliveryChannel, String addressId) {
        this.selectedSla = selectedSla;
        this.selectedDeliveryChannel = selectedDeliveryChannel;
        this.addressId = addressId;
        this.shippingSla = selectedSla;
    }

    /**
     * The id of the chosen SLA, such as "Envío Regular"; null or empty when none is chosen.
     */
    public final String getSelectedSla() {
        return this.selectedSla;
    }

    public final void setSelectedSla(String selectedSla) {
        this.selectedSla = selectedSla;
    }

    public final String getShippingSla() {
        return this.shippingSla;
    }

    public final void setShippingSla(String shippingSla) {
        this.shippingSla = shippingSla;
    }

    /**
     * The delivery options (SLAs) on offer for this entry, for home delivery and pickup alike. May
     * be null; the stored list is returned, not a copy.
     */
    public final List<DeliveryOption> getSlas() {
        return this.slas;
    }

    /** The delivery options of this entry, as getSlas; null or empty before the store prices delivery. */
    public final List<DeliveryOption> getItems() {
        return this.slas;
    }

    /**
     * The channels on offer, such as "delivery" and "pickup-in-point". May be null.
     */
    public final List<DeliveryChannel> getDeliveryChannels() {
        return this.deliveryChannels;
    }
}

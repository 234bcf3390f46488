package unnamed;

/**
 * One delivery channel offered for a logistics entry of the order form
 * (CartSection.getDeliveryChannels()). The delivery screen reads only the id: "delivery" for home
 * delivery and "pickup-in-point" for store pickup.
 */
public class DeliveryChannel {
    String id;

    public final String getId() {
        return this.id;
    }
}

package unnamed;

/**
 * A shipping option of the cart: the channel it ships by ("delivery" or "pickup-in-point") and
 * its id.
 */
public class ShipOption {

    private String id;
    private String deliveryChannel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeliveryChannel() {
        return deliveryChannel;
    }

    public void setDeliveryChannel(String deliveryChannel) {
        this.deliveryChannel = deliveryChannel;
    }
}

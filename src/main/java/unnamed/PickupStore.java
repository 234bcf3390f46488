package unnamed;

import java.io.Serializable;

/**
 * A pickup point of the store (PickupPointsResponse, and the point a store-pickup option was made
 * from): its id, the name it is shown with and its address, whose geoCoordinates are
 * [longitude, latitude].
 */
public class PickupStore implements Serializable {
    String id;
    String friendlyName;
    AddressRecord address;

    public final String getId() {
        return this.id;
    }

    public final String getFriendlyName() {
        return this.friendlyName;
    }

    public final AddressRecord getAddress() {
        return this.address;
    }
}

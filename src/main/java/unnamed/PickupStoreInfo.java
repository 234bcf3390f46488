package unnamed;

import java.io.Serializable;

/**
 * The store of a pickup delivery option (DeliveryOption.getPickupStoreInfo()): its name and
 * address, shown in checkout and saved as the chosen pickup store.
 */
public class PickupStoreInfo implements Serializable {
    String name;
    AddressRecord address;

    public PickupStoreInfo() {
    }

    public PickupStoreInfo(String name, AddressRecord address) {
        this.name = name;
        this.address = address;
    }

    public final String getName() {
        return this.name;
    }

    public final AddressRecord getAddress() {
        return this.address;
    }
}

package unnamed;

import java.io.Serializable;

/**
 * One physical store as searchStores returns it. Serializable because the store list passes it
 * to StoresDetailFragment in a Bundle. Coordinates come as text and are parsed by the callers.
 */
public class StoreData implements Serializable {
    String id;
    String name;
    String label;
    String type;
    String address;
    String detail;
    String street;
    String number;
    String postalCode;
    String city;
    String state;
    String phone;
    String whatsApp;
    String schedule;
    String latitude;
    String longitude;
    /** The distance from the customer, formatted in km; set by the store list, null before. */
    transient String distance;

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getType() {
        return this.type;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getDetail() {
        return this.detail;
    }

    public final String getStreet() {
        return this.street;
    }

    public final String getNumber() {
        return this.number;
    }

    public final String getPostalCode() {
        return this.postalCode;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getState() {
        return this.state;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getWhatsApp() {
        return this.whatsApp;
    }

    public final String getSchedule() {
        return this.schedule;
    }

    public final String getLatitude() {
        return this.latitude;
    }

    public final String getLongitude() {
        return this.longitude;
    }

    public final String getDistance() {
        return this.distance;
    }

    public final void setDistance(String distance) {
        this.distance = distance;
    }

    /** The opening hours, as getSchedule. */
    public final String getHours() {
        return this.schedule;
    }

    /** The state the store is in, as getState (the status line of the store card). */
    public final String getStatus() {
        return this.state;
    }
}

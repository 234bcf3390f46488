package unnamed;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Parent of AddressRecord: the address members the delivery step uses that AddressRecord does not
 * declare. The list screen clears the selected flag, pickup addresses are marked available, and
 * locality stands in for a missing city. Methods are not final, so AddressRecord may declare any
 * of them itself.
 */
public class AddressBase implements Serializable {
    /**
     * AddressRecord passes 0; nothing reads it. Transient, so it never reaches the JSON.
     */
    transient int kind;
    /**
     * List state only, set by the delivery screen; transient keeps it out of requests.
     */
    transient Boolean selected;
    @SerializedName(
            alternate = {"Available"},
            value = "available"
    )
    Boolean available;
    @SerializedName(
            alternate = {"Locality"},
            value = "locality"
    )
    String locality;

    public AddressBase(int kind) {
        this.kind = kind;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    /** Whether the address can be delivered to (a pickup store's address is); null when unknown. */
    public Boolean isAvailable() {
        return this.available;
    }

    public String getLocality() {
        return this.locality;
    }
}

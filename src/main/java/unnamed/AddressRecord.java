/*
 * Holds one postal address as a Gson-mapped data object, with street, number, city, postal code,
 * receiver, identifiers, coordinates and a few flags. Each field is read from JSON under either a
 * camelCase or a capitalized key and written back under the camelCase one. The no-argument
 * constructor sets the defaults that deserialized objects start from. The final getters and
 * setters only read or replace single fields, with no validation or side effects, so callers see
 * exactly what was parsed or last assigned.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class AddressRecord extends AddressBase implements Serializable {

    /**
     * The value name is the key Gson writes on serialization, while the alternate capitalized key
     * is also accepted on deserialization, so payloads like {"Number": "12"} and {"number": "12"}
     * both fill this field.
     */
    @SerializedName(
            alternate = {"Number"},
            value = "number"
    )
    String number;
    @SerializedName(
            alternate = {"Complement"},
            value = "complement"
    )
    String complement;
    @SerializedName(
            alternate = {"Neighborhood"},
            value = "neighborhood"
    )
    String neighborhood;
    @SerializedName(
            alternate = {"City"},
            value = "city"
    )
    String city;
    @SerializedName(
            alternate = {"State"},
            value = "state"
    )
    String state;
    @SerializedName(
            alternate = {"Reference"},
            value = "reference"
    )
    String reference;
    @SerializedName(
            alternate = {"ReceiverName"},
            value = "receiverName"
    )
    String receiverName;
    @SerializedName(
            alternate = {"Country"},
            value = "country"
    )
    String country;
    @SerializedName(
            alternate = {"AddressName"},
            value = "addressName"
    )
    String addressName;
    @SerializedName(
            alternate = {"AddressType"},
            value = "addressType"
    )
    String addressType;
    @SerializedName(
            alternate = {"AddressQuery"},
            value = "addressQuery"
    )
    String addressQuery;
    @SerializedName(
            alternate = {"IsDisposable"},
            value = "isDisposable"
    )
    Boolean isDisposable;
    /**
     * The JSON key is "id" or "Id", not the Java field name, so renaming this field does not
     * change the wire format but editing the annotation does.
     */
    @SerializedName(
            alternate = {"Id"},
            value = "id"
    )
    String recordId;
    @SerializedName(
            alternate = {"UserId"},
            value = "userId"
    )
    String userId;
    @SerializedName(
            alternate = {"PostalCode"},
            value = "postalCode"
    )
    String postalCode;
    @SerializedName(
            alternate = {"AddressId"},
            value = "addressId"
    )
    String addressId;
    @SerializedName(
            alternate = {"Street"},
            value = "street"
    )
    String street;
    /**
     * Kept as a list of doubles whose order and length come straight from the JSON array; nothing
     * here fixes how many values it holds.
     */
    @SerializedName(
            alternate = {"GeoCoordinates"},
            value = "geoCoordinates"
    )
    private List<Double> geoCoordinates;
    /**
     * Defaults to true from the constructor, so it stays true when the JSON omits the key.
     */
    @SerializedName(
            alternate = {"SetAddresses"},
            value = "setAddresses"
    )
    Boolean setAddresses;

    /**
     * Gson calls this no-argument constructor when it builds the object, so these defaults apply
     * before any JSON keys are copied in; the 0 is passed unchanged to AddressBase.
     */
    public AddressRecord() {
        super(0);
        setAddresses = true;
        geoCoordinates = null;
    }

    public final void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public final void setSetAddresses(Boolean setAddresses) {
        this.setAddresses = setAddresses;
    }

    public final void setState(String state) {
        this.state = state;
    }

    public final void setStreet(String street) {
        this.street = street;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final String getAddressId() {
        return addressId;
    }

    public final String getAddressName() {
        return addressName;
    }

    public final String getCity() {
        return city;
    }

    public final String getComplement() {
        return complement;
    }

    public final String getCountry() {
        return country;
    }

    /**
     * Returns the held list itself as a raw List, so changes a caller makes to it change this
     * record.
     */
    public final List getGeoCoordinates() {
        return geoCoordinates;
    }

    public final String getRecordId() {
        return recordId;
    }

    public final String getNeighborhood() {
        return neighborhood;
    }

    public final String getNumber() {
        return number;
    }

    public final String getPostalCode() {
        return postalCode;
    }

    public final String getReceiverName() {
        return receiverName;
    }

    public final String getReference() {
        return reference;
    }

    public final String getState() {
        return state;
    }

    public final String getStreet() {
        return street;
    }

    public final void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public final void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    /**
     * Sets an empty string rather than null; since Gson skips null fields on output by default,
     * this keeps "addressQuery": "" in the serialized JSON instead of dropping the key.
     */
    public final void clearAddressQuery() {
        addressQuery = "";
    }

    public final void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setComplement(String complement) {
        this.complement = complement;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final void setIsDisposable(Boolean isDisposable) {
        this.isDisposable = isDisposable;
    }

    /**
     * Any list, including null, is stored as given without copying, so the caller and this record
     * share the same list afterward.
     */
    public final void setGeoCoordinates(List geoCoordinates) {
        this.geoCoordinates = geoCoordinates;
    }

    public final void setNeighborhood(String neighborhood) {
        this.neighborhood = neighborhood;
    }

    public final void setNumber(String number) {
        this.number = number;
    }

    public final void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }
}

/*
 * Gson data holder for product details: each field is written under its value key and also read
 * from any alternate key listed, and only the store list has a getter.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

public class ProductDetails implements Serializable {
    @SerializedName(alternate = "Department", value = "department")
    String department;
    @SerializedName(alternate = "Brand", value = "brand")
    String brand;
    @SerializedName(alternate = "Stores", value = "stores")
    ArrayList<StoreData> stores;
    @SerializedName(alternate = {"sizeCode", "SizeCode"}, value = "size_code")
    String sizeCode;
    @SerializedName(alternate = "Color", value = "color")
    String color;
    /**
     * Java cannot name a field class, so this field maps the keys class, Class and classa.
     */
    @SerializedName(alternate = {"Class", "classa"}, value = "class")
    String category;

    public final ArrayList getStores() {
        return this.stores;
    }
}

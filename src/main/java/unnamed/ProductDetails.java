package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Fields are matched by the annotation keys, not field names; category is read from "class" or its
 * alternates.
 */
public class ProductDetails implements Serializable {
    @sn7(alternate = "Department", value = "department")
    String department;
    @sn7(alternate = "Brand", value = "brand")
    String brand;
    @sn7(alternate = "Stores", value = "stores")
    ArrayList<Store> stores;
    @sn7(alternate = {"sizeCode", "SizeCode"}, value = "size_code")
    String sizeCode;
    @sn7(alternate = "Color", value = "color")
    String color;
    @sn7(alternate = {"Class", "classa"}, value = "class")
    String category;

    /**
     * Returns the stored list itself, which is null until set.
     */
    public final ArrayList getStores() {
        return this.stores;
    }
}

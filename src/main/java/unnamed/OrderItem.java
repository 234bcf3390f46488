package unnamed;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One cart line in an add/update request (OrderItemsRequest): the new absolute quantity (0 removes
 * the line), the line's index in the order form and the SKU id. The stock check reply uses the
 * same type for its entries (OrderData.items), read through the public skuId and quantity fields.
 * Serializable because OrderData is.
 */
public class OrderItem implements Serializable {
    public Integer quantity;
    Integer index;
    String id;
    /**
     * The stock check's SKU, compared with the bag lines' SKU ids; the reply key is "sku", as in
     * the stock request.
     */
    @SerializedName(value = "sku", alternate = {"skuId"})
    public String skuId;
    /**
     * Whatever the caller's session holds for the line: gift-card data for a gift card, a seller
     * id, a flag, or null for a plain line. Typed Object so each caller's value fits; Gson writes
     * it by its runtime type and leaves it out when null.
     */
    Object attachment;

    /**
     * Used by Gson for the stock check reply.
     */
    public OrderItem() {
    }

    public OrderItem(Integer quantity, Integer index, String id, Object attachment) {
        this.quantity = quantity;
        this.index = index;
        this.id = id;
        this.attachment = attachment;
    }
}

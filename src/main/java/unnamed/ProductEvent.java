package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user's wishlist, as VtexStoreService.getWishlistByEmail (a list, of which the app
 * keeps the first) and getWishlistByDocumentId return it. The session keeps it to count the
 * favorites and to tell whether a product is one of them.
 */
public class ProductEvent implements Serializable {

    /**
     * The favorite products. Null when the reply has no items key.
     */
    List<ProductModel> items;

    public final List<ProductModel> getItems() {
        return items;
    }

    /**
     * True when an item has this product id. A null list or id gives false.
     */
    public final boolean isFavorite(String productId) {
        if (items == null || productId == null) {
            return false;
        }
        for (ProductModel item : items) {
            if (item != null && productId.equals(item.getProductId())) {
                return true;
            }
        }
        return false;
    }
}

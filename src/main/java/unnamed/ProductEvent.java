package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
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

    /**
     * Takes the product out of the wishlist at once and sends the new list to the store
     * ("updateWishlist"); callback gets the store's reply. Needs a signed-in user.
     */
    public final void removeFavorite(String productId, ApiCallback callback) {
        List<String> productIds = new ArrayList<>();
        if (items != null) {
            Iterator<ProductModel> iterator = items.iterator();
            while (iterator.hasNext()) {
                ProductModel item = iterator.next();
                if (item != null && productId != null && productId.equals(item.getProductId())) {
                    iterator.remove();
                } else if (item != null) {
                    productIds.add(item.getProductId());
                }
            }
        }
        SessionManager session = SessionManager.getInstance();
        ApiCallUtil.enqueue(AppConfig.getInstance().service.updateWishlist(session.apiKey, session.token, "cyvabex",
                new WishlistUpdateRequest(session.user.getId(), productIds)), "mainAPI", "updateWishlist", callback);
    }

    /**
     * Puts the product on the wishlist at once (unless it is there) and sends the new list to the
     * store ("updateWishlist"), like removeFavorite. Needs a signed-in user.
     */
    public final void addFavorite(ProductModel product, ApiCallback callback) {
        if (items == null) {
            items = new ArrayList<>();
        }
        if (!isFavorite(product.getProductId())) {
            items.add(product);
        }
        List<String> productIds = new ArrayList<>();
        for (ProductModel item : items) {
            if (item != null) {
                productIds.add(item.getProductId());
            }
        }
        SessionManager session = SessionManager.getInstance();
        ApiCallUtil.enqueue(AppConfig.getInstance().service.updateWishlist(session.apiKey, session.token, "cyvabex",
                new WishlistUpdateRequest(session.user.getId(), productIds)), "mainAPI", "updateWishlist", callback);
    }

    /**
     * Puts the product with this id on the wishlist, as addFavorite does; only the id is known, so
     * the entry holds nothing else.
     */
    public final void add(android.content.Context context, String productId, ApiCallback callback) {
        ProductModel product = new ProductModel();
        product.setProductId(productId);
        addFavorite(product, callback);
    }

    /** Takes the product with this id off the wishlist, as removeFavorite does. */
    public final void remove(String productId, ApiCallback callback) {
        removeFavorite(productId, callback);
    }

    /**
     * Publishes this wishlist to the state's watchers (a null state is skipped).
     */
    public final void update(WishlistState state) {
        if (state != null) {
            state.items.setValue(this);
        }
    }
}

package unnamed;

import android.content.Context;

/**
 * The session's favourites as the product rows change them: each call goes to the session's
 * wishlist (made empty when there is none yet), which updates the list at once and sends it to the
 * store; callback gets the store's reply. Needs a signed-in user.
 */
public final class Favorites {

    private final SessionManager session;

    public Favorites(SessionManager session) {
        this.session = session;
    }

    private ProductEvent wishlist() {
        if (session.wishlist == null) {
            session.wishlist = new ProductEvent();
        }
        return session.wishlist;
    }

    public void addFavorite(Context context, ProductModel product, ApiCallback callback) {
        wishlist().addFavorite(product, callback);
    }

    public void removeFavorite(ProductModel product, ApiCallback callback) {
        wishlist().removeFavorite(product.getProductId(), callback);
    }

    /** Adds the product with this id; only the id is known, so the entry holds nothing else. */
    public void addFavoriteById(Context context, String productId, ApiCallback callback) {
        ProductModel product = new ProductModel();
        product.setProductId(productId);
        wishlist().addFavorite(product, callback);
    }

    public void removeFavoriteById(String productId, ApiCallback callback) {
        wishlist().removeFavorite(productId, callback);
    }
}

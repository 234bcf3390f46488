package unnamed;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Products.ProductDetailActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Takes the reply of getWishlistByDocumentId. kind 5 is the product screen's: the wishlist
 * becomes the session's and is published to its watchers, and the screen's badge and heart
 * follow it. A failed or empty reply keeps the wishlist the session had.
 */
public final class WishlistCallback implements Callback<ProductEvent> {

    public final int kind;
    public final ProductDetailActivity activity;

    public WishlistCallback(int kind, ProductDetailActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ProductEvent> call, Response<ProductEvent> response) {
        ProductEvent wishlist = response.body();
        if (!response.isSuccessful() || wishlist == null) {
            return;
        }
        SessionManager session = BaseActivity.analytics;
        session.wishlist = wishlist;
        wishlist.update(session.wishlistState);
        activity.updateFavoritesBadge();
        if (activity.product != null && activity.favoriteButton != null) {
            activity.favoriteButton.setSelected(wishlist.isFavorite(activity.product.getProductId()));
        }
    }

    @Override
    public void onFailure(Call<ProductEvent> call, Throwable t) {
    }
}

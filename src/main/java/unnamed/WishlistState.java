package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * The signed-in user's wishlist as live data (SessionManager.wishlistState): screens watch items
 * and redraw their favourites badge when a new wishlist is published.
 */
public final class WishlistState {

    public final MutableLiveData<ProductEvent> items = new MutableLiveData<>();
}

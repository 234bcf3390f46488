package unnamed;

/**
 * Reply of createWishlist and updateWishlist. Callers only wait for it (then reload the wishlist)
 * and read nothing from it.
 */
public class WishlistResponse {
}

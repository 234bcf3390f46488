package unnamed;

/**
 * Body of updateWishlist. No caller in the source builds one yet, so it has no fields.
 */
public class WishlistUpdateRequest {
}

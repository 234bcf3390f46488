package unnamed;

/**
 * Body of the wishlist calls keyed by the account: getWishlistByDocumentId and deleteWishlist.
 * Callers pass the session user's id (UserSession.getId).
 */
public class WishlistRequest {
    String documentId;

    public WishlistRequest(String documentId) {
        this.documentId = documentId;
    }
}

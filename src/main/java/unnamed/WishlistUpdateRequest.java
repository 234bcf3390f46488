package unnamed;

import java.util.List;

/**
 * Body of updateWishlist: the whole new wishlist of an account, as the product ids it holds.
 * documentId is the account's id (UserSession.getId), as in WishlistRequest.
 */
public class WishlistUpdateRequest {
    String documentId;
    List<String> productIds;

    public WishlistUpdateRequest(String documentId, List<String> productIds) {
        this.documentId = documentId;
        this.productIds = productIds;
    }
}

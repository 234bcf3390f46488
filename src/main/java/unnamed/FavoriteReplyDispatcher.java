package unnamed;

/**
 * Takes the store's reply to a favourite added or removed from a product row ("updateWishlist").
 * kind says which row sent it and owner is the listener that did (null when none was given). A
 * stored change is published to the session's watchers (the favourites badges); a refused or lost
 * one is left alone, since the row has no heart to flip back. The named subclasses are the
 * callbacks the click dispatchers pass.
 */
public class FavoriteReplyDispatcher implements ApiCallback {

    public final int kind;
    public final Object owner;

    public FavoriteReplyDispatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void success(String api, String method, Object response) {
        SessionManager session = SessionManager.getInstance();
        if (session != null && session.wishlist != null) {
            session.wishlist.update(session.wishlistState);
        }
    }

    @Override
    public void error(String api, String method, Object response, String error) {
    }

    @Override
    public void failure(String api, String method, String error) {
    }
}

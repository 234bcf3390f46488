package unnamed;

import android.view.View;

/**
 * Takes the store's reply to a favourite toggle (ClickDispatcher.toggleFavorite, "updateWishlist").
 * The wishlist was changed at once when the heart was tapped: a stored change is published to the
 * session's watchers (the favourites badges); a refused or lost one flips the heart back, so it
 * shows what the store keeps.
 */
public final class FavoriteToggleCallback implements ApiCallback {

    /** The heart that was tapped. */
    public final View button;

    public FavoriteToggleCallback(View button) {
        this.button = button;
    }

    @Override
    public void success(String api, String method, Object response) {
        SessionManager session = SessionManager.getInstance();
        if (session.wishlist != null) {
            session.wishlist.update(session.wishlistState);
        }
    }

    @Override
    public void error(String api, String method, Object response, String error) {
        button.setSelected(!button.isSelected());
    }

    @Override
    public void failure(String api, String method, String error) {
        button.setSelected(!button.isSelected());
    }
}

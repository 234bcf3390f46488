package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The favorites tab's data, kept in the activity's store so it outlives the tab's view: the
 * signed-in user's wishlist. FavoritosFragment observes favoritesData and shows the list or the
 * empty state again whenever a new wishlist is set.
 */
public class FavoritosViewModel extends ViewModel {

    /**
     * The session's wishlist as published (SessionManager.wishlistState, set by every reload and
     * change of the wishlist), so the tab shows the latest one and not the copy it last read.
     */
    public final MutableLiveData<ProductEvent> favoritesData = SessionManager.getInstance().wishlistState.items;
}

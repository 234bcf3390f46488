package unnamed;

import java.util.List;

import androidx.lifecycle.Observer;

import com.cyvabex.app.Main.ui.favoritos.FavoritosFragment;

/**
 * Observer of a screen's view-model data, told apart by a kind.
 * 7: FavoritosFragment's favorites data, a wishlist (ProductEvent): the list or the empty state is
 * shown again from it (refreshFavorites, which keeps the list's adapter), once per change of its
 * favourites: the popular cards the tab draws ask for the wishlist again and each answer is
 * published anew, so redrawing on every publish would ask again without end.
 * The no-argument form observes without acting, so that the live data stays active while the
 * screen reads its value later (ContactFormFragment's Zendesk user).
 */
public final class ViewModelObserver implements Observer<Object> {

    private final int kind;
    private final Object target;
    /** Kind 7: the favourites' product ids the tab shows (the session's wishlist it was built with). */
    private List<String> shown;

    public ViewModelObserver() {
        this(-1, null);
    }

    public ViewModelObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        if (kind == 7) {
            shown = ProductCartCallback.favouriteIds(SessionManager.getInstance().wishlist);
        }
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 7:
                FavoritosFragment fragment = (FavoritosFragment) target;
                // A null value means the wishlist was not loaded yet: nothing to show. The same
                // favourites published again are already shown.
                if (value != null && fragment.getView() != null
                        && !shown.equals(ProductCartCallback.favouriteIds((ProductEvent) value))) {
                    shown = ProductCartCallback.favouriteIds((ProductEvent) value);
                    fragment.refreshFavorites((ProductEvent) value);
                }
                break;
            default:
                break;
        }
    }
}

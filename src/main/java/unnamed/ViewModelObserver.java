package unnamed;

import androidx.lifecycle.Observer;

import com.cyvabex.app.Main.ui.favoritos.FavoritosFragment;

/**
 * Observer of a screen's view-model data, told apart by a kind.
 * 7: FavoritosFragment's favorites data, a wishlist (ProductEvent): the list or the empty state is
 * shown again from it (refreshFavorites, which keeps the list's adapter).
 * The no-argument form observes without acting, so that the live data stays active while the
 * screen reads its value later (ContactFormFragment's Zendesk user).
 */
public final class ViewModelObserver implements Observer<Object> {

    private final int kind;
    private final Object target;

    public ViewModelObserver() {
        this(-1, null);
    }

    public ViewModelObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 7:
                FavoritosFragment fragment = (FavoritosFragment) target;
                // A null value means the wishlist was not loaded yet: nothing to show.
                if (value != null && fragment.getView() != null) {
                    fragment.refreshFavorites((ProductEvent) value);
                }
                break;
            default:
                break;
        }
    }
}

package unnamed;

import com.cyvabex.app.Products.findStore.FindStoreFragment;

/**
 * Ties a list of the find-in-store sheet to the sheet (target), which a tapped row moves on to its
 * next panel (ClickHandler's cases 18 and 23).
 */
public final class FindStoreHolder {

    public final FindStoreFragment target;

    public FindStoreHolder(FindStoreFragment target) {
        this.target = target;
    }
}

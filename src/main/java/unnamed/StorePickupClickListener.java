/*
 * Switches StorePickupFragment between its map and list views on a tab tap: kind 0 asks for map
 * mode, and any other kind for list mode.
 */
package unnamed;

import android.view.View;

import com.cyvabex.app.Bag.StorePickupFragment;

/** The tabs of StorePickupFragment: 0 the "map" tab, 1 the "list" tab. */
public final class StorePickupClickListener implements View.OnClickListener {

    private final StorePickupFragment fragment;
    private final int kind;

    public StorePickupClickListener(StorePickupFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.showMapMode(kind == 0);
    }
}

package unnamed;

import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.tasks.OnSuccessListener;
import com.cyvabex.app.Main.ui.perfil.store.StoresFragment;
import com.cyvabex.ck.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The store locator's listener, told apart by a kind. 0: a store row was tapped, and the store's
 * detail opens. 1: the device's last location came; the stores are shown nearest first. 2: the
 * location came after the stores had loaded (ResponseHandler); the stores are shown nearest first
 * as well. A null location (none known yet) shows them in name order.
 */
public final class LocationListener2 implements OnSuccessListener<Location>, StoreSelectionListener {

    public final StoresFragment fragment;
    public final int kind;

    public LocationListener2(StoresFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onStoreSelected(StoreData store) {
        fragment.analytics.trackSearchStoreClick(store);
        Bundle args = new Bundle();
        args.putSerializable("store", store);
        fragment.navActivity.navController.navigate(R.id.action_storesFragment_to_storesDetailFragment, args, null);
    }

    @Override
    public void onSuccess(Location location) {
        if (!fragment.isAdded()) {
            return;
        }
        if (location == null) {
            fragment.sortStores();
            return;
        }
        fragment.location = location;
        fragment.latitude = location.getLatitude();
        fragment.longitude = location.getLongitude();
        ArrayList<StoreData> near = new ArrayList<>();
        for (Object store : fragment.stores) {
            if (((StoreData) store).getLatitude() != null && ((StoreData) store).getLongitude() != null) {
                near.add((StoreData) store);
            }
        }
        // Coordinates may come with a decimal comma ("19,43").
        Collections.sort(near, (a, b) -> Float.compare(distance(a), distance(b)));
        fragment.showStores(near);
    }

    private float distance(StoreData store) {
        return fragment.distanceKm(fragment.latitude, fragment.longitude,
                Double.parseDouble(store.getLatitude().replace(",", ".")),
                Double.parseDouble(store.getLongitude().replace(",", ".")));
    }
}

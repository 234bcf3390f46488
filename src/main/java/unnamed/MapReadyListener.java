package unnamed;

import android.view.View;

import com.cyvabex.app.Bag.StorePickupFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * The store-pickup map is ready (StorePickupFragment's SupportMapFragment): the screen keeps the
 * map, shows it, and starts following the order form, whose pickup options are put on the map
 * (ResponseHandler kind 13). The kind (0) names the caller.
 */
public final class MapReadyListener implements OnMapReadyCallback {

    private final StorePickupFragment fragment;
    private final int kind;

    public MapReadyListener(StorePickupFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        fragment.locationProvider = map;
        if (fragment.mapFragment != null && fragment.mapFragment.getView() != null) {
            fragment.mapFragment.getView().setVisibility(View.VISIBLE);
        }
        fragment.observeLocationUpdates();
    }
}

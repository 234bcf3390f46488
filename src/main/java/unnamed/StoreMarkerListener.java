package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import com.cyvabex.app.Bag.StorePickupFragment;

import java.util.List;

/**
 * The pickup map's marker listener (ResponseHandler kind 13): each marker carries as its tag the
 * index of its pickup option in the sorted list, so a marker tap picks the same pickup point as a
 * tap on that row of the list.
 */
public final class StoreMarkerListener implements GoogleMap.OnMarkerClickListener {

    public final StorePickupFragment fragment;
    public final List options;
    /** Where the user was when the markers were placed. */
    public final LatLng origin;

    public StoreMarkerListener(StorePickupFragment fragment, List options, LatLng origin) {
        this.fragment = fragment;
        this.options = options;
        this.origin = origin;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Object tag = marker.getTag();
        if (!(tag instanceof Integer)) {
            // Not one of the pickup markers: let the map show its info window.
            return false;
        }
        int index = (Integer) tag;
        if (index >= 0 && index < options.size()) {
            fragment.onAddressSelected(((DeliveryOption) options.get(index)).getPickupStoreInfo());
        }
        return true;
    }
}

package unnamed;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.cyvabex.app.Main.ui.perfil.store.StoresDetailFragment;

/**
 * The store detail's map (kind 1): once the map is ready it gets a marker on the store, named
 * after it, and is centred there. A store without coordinates leaves the map as it is.
 */
public final class MapCallback implements OnMapReadyCallback {

    public final StoresDetailFragment fragment;
    public final int kind;

    public MapCallback(StoresDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        StoreData store = fragment.store;
        if (store == null || store.getLatitude() == null || store.getLongitude() == null) {
            return;
        }
        LatLng place = new LatLng(Double.parseDouble(store.getLatitude().replace(",", ".")), Double.parseDouble(store.getLongitude().replace(",", ".")));
        map.addMarker(new MarkerOptions().position(place).title(store.getName()));
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(place, 15f));
    }
}

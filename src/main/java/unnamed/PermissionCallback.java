package unnamed;

import android.location.Location;

import com.cyvabex.app.Bag.StorePickupFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * The device's last location, once the store-pickup screen may read it (StorePickupFragment): it
 * becomes the user's position, from which the pickup list measures its distances. No known
 * location leaves the list without distances. The kind (11) names the caller.
 */
public final class PermissionCallback implements OnSuccessListener<Location> {

    private final int kind;
    private final StorePickupFragment fragment;

    public PermissionCallback(int kind, StorePickupFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Location location) {
        if (location == null) {
            return;
        }
        fragment.userLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        if (fragment.binding != null && fragment.binding.rvPickup.getAdapter() instanceof StoreAdapter) {
            StoreAdapter adapter = (StoreAdapter) fragment.binding.rvPickup.getAdapter();
            adapter.userLatLng = fragment.userLatLng;
            adapter.notifyDataSetChanged();
        }
    }
}

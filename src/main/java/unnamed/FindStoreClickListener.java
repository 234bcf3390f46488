package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.cyvabex.app.Products.findStore.FindStoreFragment;
import com.google.android.gms.location.LocationServices;

/**
 * The store finder's own buttons. kind 0 closes it, 1 goes back one panel (closing it from the
 * first), 2 shows the list of states to pick from and 3 ("near me") reads the device's location
 * and lists the stores by their distance from it.
 */
public final class FindStoreClickListener implements View.OnClickListener {

    public final FindStoreFragment fragment;
    public final int kind;

    public FindStoreClickListener(FindStoreFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /** The platform's last known location, from GPS or else the network; null when none is known. */
    static Location lastKnownLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return gps != null ? gps : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            return null;
        }
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.dismiss();
                return;
            case 1:
                if (fragment.selectedTab <= 0) {
                    fragment.dismiss();
                } else {
                    fragment.showPanel(fragment.selectedTab - 1);
                }
                return;
            case 2:
                fragment.showPanel(2);
                return;
            default:
                if (fragment.getActivity() != null) {
                    try {
                        LocationServices.getFusedLocationProviderClient(fragment.getActivity()).getLastLocation()
                                .addOnSuccessListener(fragment.getActivity(), new LocationCallback(fragment, 2))
                                // Without Google Play services the read fails: the device's own
                                // last known location stands for it (none known: the default point).
                                .addOnFailureListener(fragment.getActivity(), e -> fragment.onLocation(lastKnownLocation(view.getContext()), 2));
                    } catch (SecurityException e) {
                        // Without the permission the stores are listed from the default point.
                        fragment.onLocation(null, 2);
                    }
                }
        }
    }
}

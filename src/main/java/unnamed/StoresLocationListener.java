/*
 * Feeds location updates to the stores screen. Each new fix is stored on the StoresFragment. When
 * the fragment is attached and location permission is held, the fused client's last known location
 * is fetched and delivered to a LocationListener2 tied to the fragment's activity. The provider
 * and status callbacks do nothing.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.location.FusedLocationProviderClient;

import com.cyvabex.app.Main.ui.perfil.store.StoresFragment;

public final class StoresLocationListener implements LocationListener {

    public final StoresFragment fragment;

    public StoresLocationListener(StoresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLocationChanged(Location location) {
        StoresFragment storesFragment = this.fragment;
        // The location is stored before any check, so it is kept even while the fragment is
        // detached.
        storesFragment.location = location;
        if (storesFragment.isAdded()) {
            FragmentActivity activity = storesFragment.getActivity();
            if (activity == null) {
                return;
            }
            // checkSelfPermission returns 0 when permission is granted, so the fetch goes ahead if
            // either fine or coarse access is held.
            if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != 0 && ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                return;
            }
            FusedLocationProviderClient locationClient = storesFragment.fusedLocationClient;
            if (locationClient != null) {
                locationClient.getLastLocation().addOnSuccessListener(storesFragment.getActivity(), new LocationListener2(storesFragment, 1));
            }
        }
    }

    @Override
    public final void onProviderDisabled(String str) {
    }

    @Override
    public final void onProviderEnabled(String str) {
    }

    @Override
    public final void onStatusChanged(String str, int i, Bundle bundle) {
    }
}

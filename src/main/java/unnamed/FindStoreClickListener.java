package unnamed;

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
                                .addOnSuccessListener(fragment.getActivity(), new LocationCallback(fragment, 2));
                    } catch (SecurityException e) {
                        // Without the permission the stores are listed from the default point.
                        fragment.onLocation(null, 2);
                    }
                }
        }
    }
}

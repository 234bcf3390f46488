package unnamed;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Hands the device's last known location to the screen that asked for it, with the reason it
 * asked: for the store finder 1 is the read when it opens, 0 the read after the permission was
 * granted and 2 the "near me" button. A null location (none known yet) is handed on as well.
 */
public final class LocationCallback implements OnSuccessListener<Location> {

    public final ActivityCallback host;
    public final int kind;

    public LocationCallback(ActivityCallback host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Location location) {
        host.onLocation(location, kind);
    }
}

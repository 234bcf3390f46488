package unnamed;

import android.location.Location;

/**
 * Told the device's last known location, when the host asked for it (LocationCallback).
 */
public interface ActivityCallback {
    void onLocation(Location location, int kind);
}

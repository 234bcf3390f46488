package unnamed;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.core.impl.Quirks;

/**
 * The camera workarounds that apply to this device, as the camera library lists them; get a
 * quirk by its class, null when the device does not need it.
 */
public final class QuirkRegistry {

    public static final Quirks quirks = DeviceQuirks.getAll();

    private QuirkRegistry() {
    }
}

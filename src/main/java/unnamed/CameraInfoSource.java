package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/**
 * A camera's characteristics as the camera library reads them: get gives the value of a key, null
 * where the camera reports none.
 */
public interface CameraInfoSource {

    <T> T get(CameraCharacteristics.Key<T> key);
}

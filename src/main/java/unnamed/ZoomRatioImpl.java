package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;

/**
 * Zoom through the camera's zoom ratio (API 30 and up): the ratios it can reach are the camera's
 * zoom ratio range.
 */
public final class ZoomRatioImpl implements ZoomImpl {

    private final Range<Float> range;

    public ZoomRatioImpl(CameraInfoSource characteristics) {
        this.range = characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
    }

    @Override
    public float getMaxZoom() {
        return range.getUpper();
    }

    @Override
    public float getMinZoom() {
        return range.getLower();
    }
}

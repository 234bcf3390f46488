package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/**
 * Small classes of the camera library that R8 merged into one, told apart by kind; kind 2 is the
 * zoom through the crop region, which ZoomController falls back to: from 1 up to the camera's
 * largest digital zoom (1 where it reports none).
 */
public final class CropZoomImpl implements ZoomImpl {

    public final int kind;
    private final float maxZoom;

    public CropZoomImpl(int kind, CameraInfoSource characteristics) {
        this.kind = kind;
        Float max = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        this.maxZoom = max == null ? 1f : max;
    }

    @Override
    public float getMaxZoom() {
        return maxZoom;
    }

    @Override
    public float getMinZoom() {
        return 1f;
    }
}

/*
 * Picks a zoom implementation for a camera, publishes the starting zoom state, and registers with
 * the host for updates.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.util.Range;

public final class ZoomController {

    public final ZoomStateValue zoomState;
    public final ZoomImpl zoomImpl;
    public final LiveValue zoomLiveData;
    public final CameraControlHost lifecycle;

    public boolean released = false;

    public final ZoomListener listener = new ZoomListener(this);

    public ZoomController(CameraControlHost lifecycle, CameraInfoSource cameraCharacteristics, CameraExecutor threadConfig) {
        this.lifecycle = lifecycle;
        ZoomImpl impl = null;
        // The ratio-based implementation is used only on API 30 or later, and only when the
        // characteristics report a zoom ratio range.
        if (Build.VERSION.SDK_INT >= 30) {
            Range zoomRatioRange = null;
            try {
                zoomRatioRange = (Range) cameraCharacteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
            } catch (AssertionError assertionError) {
                // treated as no zoom ratio range
            }
            if (zoomRatioRange != null) {
                impl = new ZoomRatioImpl(cameraCharacteristics);
            }
        }
        if (impl == null) {
            // The crop-based implementation is the fallback for older devices and for cameras
            // without a ratio range.
            impl = new CropZoomImpl(2, cameraCharacteristics);
        }
        this.zoomImpl = impl;
        this.zoomState = new ZoomStateValue(this.zoomImpl.getMaxZoom(), this.zoomImpl.getMinZoom());
        this.zoomState.resetZoom();
        // The first snapshot is published after resetZoom, so observers start from the reset
        // values.
        this.zoomLiveData = new LiveValue(new ZoomSnapshot(this.zoomState.getZoomRatio(), this.zoomState.getMaxZoomRatio(), this.zoomState.getMinZoomRatio(), this.zoomState.getLinearZoom()));
        // Registration comes last, so the listener only ever sees fully set fields.
        lifecycle.addListener(this.listener);
    }
}

/*
 * Capture-result listener for the CameraX Camera2 control. It ignores each TotalCaptureResult,
 * does no work, and returns false every time.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;
import androidx.camera.camera2.internal.Camera2CameraControlImpl;

public final class NoOpCaptureListener implements Camera2CameraControlImpl.CaptureResultListener {
    @Override
    public final boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        return false;
    }
}

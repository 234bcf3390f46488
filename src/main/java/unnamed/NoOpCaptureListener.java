package unnamed;

import android.hardware.camera2.TotalCaptureResult;

/**
 * Ignores every capture result.
 */
public final class NoOpCaptureListener implements CaptureResultListener {
    @Override
    public final boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        // Always returns false.
        return false;
    }
}

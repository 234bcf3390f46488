/*
 * Checked exception that keeps a camera failure reason code. Wrapping a CameraAccessException
 * copies its message, cause and reason, while the String constructor uses the fixed code 10002 for
 * both the message and the reason. retryableCodes is an unmodifiable set of the codes 1 to 5.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class CameraCreationException extends Exception {
    public static final Set retryableCodes = Collections.unmodifiableSet(new HashSet(Arrays.asList(4, 5, 1, 2, 3)));
    public final int reason;

    static {
        Collections.unmodifiableSet(new HashSet(Arrays.asList(Integer.valueOf(10001), Integer.valueOf(10002))));
    }

    public CameraCreationException(CameraAccessException cameraAccessException) {
        super(cameraAccessException.getMessage(), cameraAccessException.getCause());
        this.reason = cameraAccessException.getReason();
    }

    public CameraCreationException(String str, AssertionError assertionError) {
        // For str "x" the message reads "CAMERA_CHARACTERISTICS_CREATION_ERROR (10002): x".
        super(String.format("CAMERA_CHARACTERISTICS_CREATION_ERROR (%d): %s", Integer.valueOf(10002), str), assertionError);
        int i = 10002;
        this.reason = 10002;
        if (retryableCodes.contains(Integer.valueOf(i))) {
            CameraAccessException cameraAccessException = new CameraAccessException(10002, str, assertionError);
        }
    }
}

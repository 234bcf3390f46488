package unnamed;

import android.os.Build;

/**
 * The Android API level the app runs on, read once.
 */
public final class PlatformInfo {
    public static final int sdkInt = Build.VERSION.SDK_INT;
    public static final int apiLevel = sdkInt;

    private PlatformInfo() {
    }
}

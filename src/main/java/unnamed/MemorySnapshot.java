/*
 * Takes a one-time reading of system and process memory. Loading the class also makes sure the
 * PerfLogger singleton exists.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

public final class MemorySnapshot {

    static {
        PerfLogger.getInstance();
    }

    public final ActivityManager activityManager;

    public final Runtime runtime;

    public final ActivityManager.MemoryInfo memoryInfo;

    public MemorySnapshot(Context context) {
        this.runtime = Runtime.getRuntime();
        this.activityManager = (ActivityManager) context.getSystemService("activity");
        this.memoryInfo = new ActivityManager.MemoryInfo();
        // memoryInfo is filled once here and holds the values from construction time only.
        this.activityManager.getMemoryInfo(this.memoryInfo);
    }
}

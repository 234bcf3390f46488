/*
 * Looks up an installed package's PackageInfo through a stored context.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Reads package facts through a context's package manager.
 */
public final class PackageWrappers {
    public final Context context;

    private PackageWrappers(Context context) {
        this.context = context;
    }

    public static PackageWrappers of(Context context) {
        // The application context is kept when there is one; if getApplicationContext returns
        // null, the given context is used instead.
        return new PackageWrappers(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /**
     * Flags come first here, but PackageManager takes the name first.
     */
    public PackageInfo getPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }
}

/*
 * Wraps a context to look up an installed package's ApplicationInfo.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads the installed packages' info through the context's package manager, flags first.
 */
public final class PackageInfoSource {

    public final Context context;

    public PackageInfoSource(Context context) {
        this.context = context;
    }

    public static PackageInfoSource from(Context context) {
        return new PackageInfoSource(context);
    }

    /**
     * The arguments reach PackageManager in the opposite order; an unknown package throws
     * NameNotFoundException.
     */
    public ApplicationInfo getApplicationInfo(int flags, String packageName)
            throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }
}

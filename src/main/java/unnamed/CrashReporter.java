package unnamed;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Reports a failure of guarded work once per kind of work: report logs the throwable and records
 * the class, and callers skip work whose class is in crashingClasses (also named reported), so a
 * broken piece fails once and then stays off.
 */
public final class CrashReporter {

    private static final String TAG = "CrashReporter";

    /** The kinds of work that have failed. */
    public static final Set<Class<?>> crashingClasses =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    /** The same set as crashingClasses. */
    public static final Set<Class<?>> reported = crashingClasses;

    private CrashReporter() {
    }

    public static void report(Throwable throwable, Class<?> kind) {
        crashingClasses.add(kind);
        Log.e(TAG, "Disabled after a failure: " + kind.getName(), throwable);
    }
}

package unnamed;

import android.content.Context;

/**
 * Keeps the application's context for the performance library's parts that have no other way to
 * it; init keeps the first one it is given.
 */
public final class ContextCache {

    private static Context context;

    private ContextCache() {
    }

    public static synchronized void init(Context given) {
        if (context == null) {
            context = given.getApplicationContext();
        }
    }
}

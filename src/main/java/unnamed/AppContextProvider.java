package unnamed;

import android.content.Context;

/**
 * Hands out the application's context to code that has no context of its own at hand, or must
 * not keep a screen's (the location permission checks of the store screens). MyApplication sets
 * it on start.
 */
public final class AppContextProvider {

    private static Context context;

    private AppContextProvider() {
    }

    public static void set(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context get() {
        return context;
    }
}

package unnamed;

/**
 * Keeps the push service's parts (AppComponent), made on first use with the application's
 * context (AppContextProvider, set by MyApplication on start).
 */
public final class AppHolder {

    private static AppComponent component;

    private AppHolder() {
    }

    public static synchronized AppComponent get() {
        if (component == null) {
            component = new AppComponent(AppContextProvider.get());
        }
        return component;
    }
}

package unnamed;

/**
 * The app's shared long-lived objects: the store list that the store finder and the store
 * screens share.
 */
public final class AppServices {

    private static AppServices instance;

    public final StoreRepository storeRepository = new StoreRepository();

    public static synchronized AppServices getInstance() {
        if (instance == null) {
            instance = new AppServices();
        }
        return instance;
    }
}

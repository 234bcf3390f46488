package unnamed;

/**
 * The key of a data store's preferences that DataStoreFlowCollector reads: NAME, a string. The
 * key's stored name is not known here; the constant's own name stands for it.
 */
public final class PreferenceKeys {

    public static final String NAME = "NAME";

    private PreferenceKeys() {
    }
}

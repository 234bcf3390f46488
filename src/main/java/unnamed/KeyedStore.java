package unnamed;

import java.util.HashMap;

/**
 * A store of values by key. entries is a delegated property, so it is read through
 * DelegateAccess with its property reference.
 */
public class KeyedStore {

    public static final Object[] delegatedProperties = new Object[]{"entries"};

    public final Object entries = new HashMap();
}

package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * The outlined throw of an exhaustive when over a data store's states that met none of them.
 */
public final class DataStoreLogger {

    private DataStoreLogger() {
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }
}

package unnamed;

import java.security.GeneralSecurityException;

/**
 * The outlined throws that R8 split out of their callers: fail for a layout that lacks a view its
 * binding needs, reject for a key setting that is not allowed, wrap for a checked crypto error
 * that the caller can't declare.
 */
public final class ThrowHelper {

    private ThrowHelper() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void reject(String message) throws GeneralSecurityException {
        throw new GeneralSecurityException(message);
    }

    public static void wrap(Exception cause) {
        throw new IllegalStateException(cause);
    }
}

package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

/**
 * Reads and writes an object's field by its offset, through the platform's Unsafe, as the protocol
 * buffers' lite runtime does for the fields of its messages. The Unsafe is found once, by
 * UnsafeFetcher.
 */
public final class UnsafeAccessor {

    private static final Unsafe UNSAFE = find();

    private UnsafeAccessor() {
    }

    private static Unsafe find() {
        try {
            return (Unsafe) AccessController.doPrivileged(new UnsafeFetcher(0));
        } catch (PrivilegedActionException e) {
            throw new IllegalStateException(e.getCause());
        }
    }

    public static Object getObject(long offset, Object target) {
        return UNSAFE.getObject(target, offset);
    }

    public static void putObject(Object target, long offset, Object value) {
        UNSAFE.putObject(target, offset, value);
    }
}

/*
 * Finds the JVM's sun.misc.Unsafe instance by reflection and is written as a
 * PrivilegedExceptionAction so it can run through AccessController.doPrivileged. run() walks the
 * declared fields of Unsafe, makes each one accessible, reads it as a static field and returns the
 * first value that is an Unsafe, or null if none is. The variant given to the constructor selects
 * a switch case, but every case runs the same scan, so the result does not depend on it.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeFetcher implements PrivilegedExceptionAction {
    public final int variant;

    public UnsafeFetcher(int i) {
        this.variant = i;
    }

    @Override
    public final Object run() throws IllegalAccessException {
        switch (this.variant) {
            case 0:
                for (Field field : Unsafe.class.getDeclaredFields()) {
                    // Each field is made accessible before it is read. An IllegalAccessException
                    // from get leaves run, and AccessController.doPrivileged passes it on wrapped
                    // in a PrivilegedActionException.
                    field.setAccessible(true);
                    // The null receiver reads the field as a static field.
                    Object obj = field.get((Object) null);
                    if (Unsafe.class.isInstance(obj)) {
                        return (Unsafe) Unsafe.class.cast(obj);
                    }
                }
                return null;
            case 1:
                for (Field field2 : Unsafe.class.getDeclaredFields()) {
                    field2.setAccessible(true);
                    Object obj2 = field2.get((Object) null);
                    if (Unsafe.class.isInstance(obj2)) {
                        return (Unsafe) Unsafe.class.cast(obj2);
                    }
                }
                return null;
            case 2:
                for (Field field3 : Unsafe.class.getDeclaredFields()) {
                    field3.setAccessible(true);
                    Object obj3 = field3.get((Object) null);
                    if (Unsafe.class.isInstance(obj3)) {
                        return (Unsafe) Unsafe.class.cast(obj3);
                    }
                }
                return null;
            case 3:
                for (Field field4 : Unsafe.class.getDeclaredFields()) {
                    field4.setAccessible(true);
                    Object obj4 = field4.get((Object) null);
                    if (Unsafe.class.isInstance(obj4)) {
                        return (Unsafe) Unsafe.class.cast(obj4);
                    }
                }
                return null;
            default:
                for (Field field5 : Unsafe.class.getDeclaredFields()) {
                    field5.setAccessible(true);
                    Object obj5 = field5.get((Object) null);
                    if (Unsafe.class.isInstance(obj5)) {
                        return (Unsafe) Unsafe.class.cast(obj5);
                    }
                }
                return null;
        }
    }
}

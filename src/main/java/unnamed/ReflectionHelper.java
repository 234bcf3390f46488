/*
 * Declares reflective lookups on a class that subclasses provide: an accessor method for a field,
 * a constructor, a list of names, and an availability check.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class ReflectionHelper {
    public static final String[] INTERPOLATOR_NAMES = {"standard", "accelerate", "decelerate", "linear"};

    public abstract Method findAccessorMethod(Class cls, Field field);

    public abstract Constructor findConstructor(Class cls);

    public abstract String[] getNames(Class cls);

    public abstract boolean isAvailable(Class cls);
}

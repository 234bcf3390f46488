package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Reads a delegated property's value: a lazy or a function delegate is asked for its value; any
 * other delegate is the value itself. The property is the reference it is read for.
 */
public final class DelegateAccess {

    private DelegateAccess() {
    }

    public static Object getValue(Object delegate, Object property) {
        if (delegate instanceof Lazy) {
            return ((Lazy) delegate).getValue();
        }
        if (delegate instanceof Function0) {
            return ((Function0) delegate).invoke();
        }
        return delegate;
    }
}

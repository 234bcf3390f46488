package unnamed;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

/**
 * A value computed the first time it is asked for and kept after that (thread-safe). The
 * computation is a Kotlin Function0 or a Callable.
 */
public class LazyValue {

    private static final Object UNSET = new Object();

    public final Object computation;
    private volatile Object value = UNSET;

    public LazyValue(Object computation) {
        this.computation = computation;
    }

    public Object invoke() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                result = value;
                if (result == UNSET) {
                    try {
                        result = computation instanceof Function0
                                ? ((Function0) computation).invoke()
                                : ((Callable) computation).call();
                    } catch (RuntimeException e) {
                        throw e;
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    value = result;
                }
            }
        }
        return result;
    }
}

package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The initializer BagActivity hands to its ViewModelFactory: invoked when the application's
 * store has no bag view model yet, kind 14 makes the bag's AddToBagViewModel. DEFAULT is the
 * "no value" marker of the lazy view-model lookup.
 */
public final class Logger3 implements Function0<Object> {

    public static final Object DEFAULT = new Object();

    private final Object owner;
    private final int kind;

    public Logger3(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 14) {
            return new AddToBagViewModel();
        }
        throw new IllegalArgumentException("No view model for kind " + kind + " of " + owner);
    }
}

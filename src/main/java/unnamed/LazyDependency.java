package unnamed;

/**
 * A dependency made on first use and kept after that.
 */
public final class LazyDependency {

    private final ComputeValue factory;
    private Object value;
    private boolean made;

    public LazyDependency(ComputeValue factory) {
        this.factory = factory;
    }

    public synchronized Object get() {
        if (!made) {
            value = factory.invoke(null);
            made = true;
        }
        return value;
    }
}

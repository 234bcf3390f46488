package unnamed;

/**
 * Holds a component built elsewhere; TypedSupplier's default kind reads it from here.
 */
public final class ComponentOwner {
    public Object component;

    public ComponentOwner(Object component) {
        this.component = component;
    }
}

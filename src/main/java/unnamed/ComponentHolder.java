package unnamed;

/**
 * Holds one component of a dependency graph, built elsewhere and read by whoever needs it.
 */
public class ComponentHolder {

    public Object component;

    public ComponentHolder() {
    }

    public ComponentHolder(Object component) {
        this.component = component;
    }
}

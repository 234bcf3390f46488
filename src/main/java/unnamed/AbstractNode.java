package unnamed;

/**
 * Library node base: an optional payload and a flags word. BaseFlaggedNode starts with neither.
 */
public abstract class AbstractNode {
    public Object payload;
    public int flags;

    protected AbstractNode(Object payload, int flags) {
        this.payload = payload;
        this.flags = flags;
    }
}

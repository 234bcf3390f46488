package unnamed;

/**
 * A value node over a backing store; nodes are equal when their backing stores are
 * (ScalarValue narrows equality to its own class).
 */
public abstract class ValueNode {
    public Object backing;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValueNode)) {
            return false;
        }
        Object mine = this.backing;
        Object theirs = ((ValueNode) other).backing;
        return mine == null ? theirs == null : mine.equals(theirs);
    }

    @Override
    public int hashCode() {
        return this.backing == null ? 0 : this.backing.hashCode();
    }
}

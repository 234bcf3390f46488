package unnamed;

import java.util.AbstractList;

/**
 * Base of the immutable array-backed lists (ImmutableObjectList): read-only, and each says how to
 * copy itself out and where its elements lie in its backing array.
 */
public abstract class AbstractImmutableList extends AbstractList {

    /**
     * Copies the elements into the start of the array; returns how many were copied.
     */
    public abstract int copyInto(Object[] target);

    public abstract int count();

    public abstract int offset();

    public abstract Object[] array();
}

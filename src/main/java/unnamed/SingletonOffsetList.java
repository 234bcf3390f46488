/*
 * One-element list view over a shared array. size is always 1, and get accepts only index 0, for
 * which ix + ix + offset is just offset. get returns elements[offset] and throws if that slot is
 * null.
 */
package unnamed;

import java.util.Objects;

public final class SingletonOffsetList extends CompactList {
    public final transient Object[] elements;
    public final transient int offset;

    public SingletonOffsetList(int off, Object[] elements) {
        this.elements = elements;
        this.offset = off;
    }

    @Override
    public final Object get(int ix) {
        Objects.checkIndex(ix, 1);
        Object element = elements[ix + ix + offset];
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final int size() {
        return 1;
    }
}

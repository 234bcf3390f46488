package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

/**
 * A live view of the elements of source that allowed also holds (FilteredIterator kind 1 walks
 * it in source's order).
 */
public final class SetIntersection extends AbstractSet {
    public final Set source;
    public final Set allowed;

    public SetIntersection(Set source, Set allowed) {
        this.source = source;
        this.allowed = allowed;
    }

    @Override
    public final boolean contains(Object element) {
        return this.source.contains(element) && this.allowed.contains(element);
    }

    @Override
    public final Iterator iterator() {
        return new FilteredIterator(this);
    }

    @Override
    public final int size() {
        int count = 0;
        for (Object element : this.source) {
            if (this.allowed.contains(element)) {
                count++;
            }
        }
        return count;
    }
}

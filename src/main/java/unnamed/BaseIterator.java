package unnamed;

import java.util.Iterator;

/**
 * Base of the library's read-only iterators (FilteredIterator): remove is not supported. R8
 * merged several such bases; the kind tells them apart and is not read here.
 */
public abstract class BaseIterator implements Iterator {
    public final int baseKind;

    protected BaseIterator(int baseKind) {
        this.baseKind = baseKind;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}

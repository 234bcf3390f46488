package unnamed;

import java.util.AbstractList;

/**
 * Base of the immutable lists that share one backing array: internalArray() is that array,
 * headSize() where this list starts in it and totalSize() where it ends. A sub-list is a window
 * (ImmutableSubList) over the same array.
 */
public abstract class ImmutableSequence extends AbstractList {

    public abstract int headSize();

    public abstract int totalSize();

    public abstract Object[] internalArray();

    @Override
    public ImmutableSequence subList(int fromIndex, int toIndex) {
        Checks.checkPositionIndexes(fromIndex, toIndex, size());
        return new ImmutableSubList(this, fromIndex, toIndex - fromIndex);
    }
}

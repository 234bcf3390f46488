/*
 * Read-only window of length elements starting at offset inside another ImmutableSequence, reading
 * through to it instead of copying.
 */
package unnamed;

public final class ImmutableSubList extends ImmutableSequence {
    public final transient int length;
    public final ImmutableSequence delegate;
    public final transient int offset;

    public ImmutableSubList(
            ImmutableSequence delegate, int offset, int length) {
        this.delegate = delegate;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int totalSize() {
        return this.delegate.headSize() + this.offset + this.length;
    }

    @Override
    public final Object get(int i) {
        // i must lie in 0 to length-1 and is then shifted by offset, so offset 3 with i 2 reads
        // delegate element 5.
        Checks.checkElementIndex(i, this.length);
        return this.delegate.get(i + this.offset);
    }

    @Override
    public final int headSize() {
        // Adds this window's offset to the delegate's own headSize; totalSize further adds length
        // to mark the window's end on the same scale.
        return this.delegate.headSize() + this.offset;
    }

    @Override
    public final Object[] internalArray() {
        return this.delegate.internalArray();
    }

    @Override
    public final ImmutableSequence subList(int fromIndex, int toIndex) {
        // Bounds are checked against this window, then shifted by offset and handed to the
        // delegate, so views never nest: offset 3 with subList(1, 4) becomes delegate.subList(4,
        // 7).
        Checks.checkPositionIndexes(fromIndex, toIndex, this.length);
        int start = this.offset;
        int from = fromIndex + start;
        int to = start + toIndex;
        ImmutableSequence immutableList = this.delegate;
        return immutableList.subList(from, to);
    }

    @Override
    public final int size() {
        return this.length;
    }
}

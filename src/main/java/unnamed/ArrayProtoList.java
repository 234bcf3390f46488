/*
 * Wraps an ArrayList that can be frozen: reads always work, but add, set and remove go through
 * ensureMutable and throw UnsupportedOperationException once makeImmutable has run. mutableCopy
 * returns a new, mutable list with the same elements, which is how a frozen list gets changed.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;

/**
 * The protocol buffers' list of a repeated field, frozen in place once its message is built: a
 * change after makeImmutable throws. EMPTY is the frozen empty list that fields start from.
 */
public final class ArrayProtoList extends AbstractList implements ProtoList, MutableList {

    /**
     * Built already frozen, so any add, set or remove on this shared empty list throws.
     */
    public static final ArrayProtoList EMPTY = frozenEmpty();

    private final ArrayList elements;
    private boolean mutable = true;

    public ArrayProtoList(int capacity) {
        this.elements = new ArrayList(capacity);
    }

    private static ArrayProtoList frozenEmpty() {
        ArrayProtoList list = new ArrayProtoList(0);
        list.makeImmutable();
        return list;
    }

    @Override
    public Object get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public void add(int index, Object element) {
        ensureMutable();
        elements.add(index, element);
        // modCount changes on add and remove so that AbstractList's iterators fail fast; set
        // leaves it alone because the size stays the same.
        modCount++;
    }

    @Override
    public Object set(int index, Object element) {
        ensureMutable();
        return elements.set(index, element);
    }

    @Override
    public Object remove(int index) {
        ensureMutable();
        modCount++;
        return elements.remove(index);
    }

    @Override
    public boolean isMutable() {
        return mutable;
    }

    @Override
    public void makeImmutable() {
        mutable = false;
    }

    @Override
    public ProtoList mutableCopy(int capacity) {
        // The capacity is at least the current size, so asking for 0 on a 5-element list still
        // reserves 5.
        ArrayProtoList copy = new ArrayProtoList(Math.max(capacity, elements.size()));
        copy.elements.addAll(elements);
        return copy;
    }

    private void ensureMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }
}

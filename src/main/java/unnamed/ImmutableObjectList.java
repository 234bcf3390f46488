/*
 * A read-only list over the first length slots of a backing array, with offset fixed at 0. The
 * constructor stores the array as given, and array() returns that same array, so later writes to
 * it show through.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableObjectList extends AbstractImmutableList {
    public static final ImmutableObjectList EMPTY = new ImmutableObjectList(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int length;

    public ImmutableObjectList(int i, Object[] objArr) {
        this.elements = objArr;
        this.length = i;
    }

    @Override
    public final int copyInto(Object[] objArr) {
        Object[] objArr2 = this.elements;
        int i = this.length;
        // Copies length elements into the start of the destination and returns that count. A
        // destination shorter than length throws ArrayIndexOutOfBoundsException.
        System.arraycopy(objArr2, 0, objArr, 0, i);
        return i;
    }

    @Override
    public final int count() {
        return this.length;
    }

    @Override
    public final Object get(int i) {
        // An index outside 0 to length - 1 throws IndexOutOfBoundsException; a null slot throws
        // NullPointerException.
        Objects.checkIndex(i, this.length);
        Object obj = this.elements[i];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int offset() {
        return 0;
    }

    @Override
    public final Object[] array() {
        return this.elements;
    }

    @Override
    public final int size() {
        return this.length;
    }
}

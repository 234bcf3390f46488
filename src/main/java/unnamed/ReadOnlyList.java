package unnamed;

import java.util.AbstractList;
import java.util.List;

/**
 * A view of a LazyArrayList that can't be changed (LazyArrayList.toImmutable): reads go to the
 * list, which may still change underneath.
 */
public final class ReadOnlyList extends AbstractList {

    private final List list;

    public ReadOnlyList(List list) {
        this.list = list;
    }

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }
}

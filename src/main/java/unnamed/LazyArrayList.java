package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A changeable list field of the protocol buffers whose frozen form is a ReadOnlyList view of it.
 */
public final class LazyArrayList extends ArrayList implements UnmodifiableList {

    public LazyArrayList(int capacity) {
        super(capacity);
    }

    @Override
    public List toImmutable() {
        return new ReadOnlyList(this);
    }
}

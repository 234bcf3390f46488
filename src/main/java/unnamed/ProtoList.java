package unnamed;

import java.util.List;

/**
 * A list of the protocol buffers that is frozen in place once its message is built: isMutable
 * tells whether it can still change, and mutableCopy gives a changeable copy with room for
 * capacity elements.
 */
public interface ProtoList extends List {

    boolean isMutable();

    void makeImmutable();

    ProtoList mutableCopy(int capacity);
}

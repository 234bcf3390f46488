package unnamed;

import java.util.List;

/**
 * A list field of the protocol buffers that can give a view of itself that can't be changed
 * (toImmutable), which a frozen message holds in its place.
 */
public interface UnmodifiableList extends List {

    List toImmutable();
}

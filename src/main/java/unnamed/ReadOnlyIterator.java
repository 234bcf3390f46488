package unnamed;

import java.util.Iterator;

/**
 * An iterator that cannot remove (IndexIterator's remove throws).
 */
public interface ReadOnlyIterator extends Iterator {
}

package unnamed;

import java.util.AbstractList;

/**
 * Base of the compact immutable list views (SingletonOffsetList): read-only, the subclass gives
 * get and size.
 */
public abstract class CompactList extends AbstractList {
}

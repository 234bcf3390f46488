package unnamed;

/**
 * A test on elements: the filtered views (FilteredIterator, FilteredCollection, FilteredSortedSet)
 * keep the elements it accepts.
 */
public interface ElementFilter {
    boolean apply(Object element);
}

/*
 * Gives the rest of the code a view of a collection that holds only the elements an ElementFilter
 * accepts, while adds go straight into the wrapped collection. The contains, iterator and size
 * methods each ask the predicate again on every call and keep no copy. Because of that, changes
 * made to unfiltered show up at once, and each size call walks the whole wrapped collection.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/**
 * A live view of the elements of unfiltered that predicate accepts; adding an element the
 * predicate rejects is refused. FilteredSortedSet is its sorted form.
 */
public class FilteredCollection extends AbstractCollection {
    public final Collection unfiltered;
    public final ElementFilter predicate;

    public FilteredCollection(Collection unfiltered, ElementFilter predicate) {
        this.unfiltered = unfiltered;
        this.predicate = predicate;
    }

    @Override
    public boolean add(Object element) {
        if (!this.predicate.apply(element)) {
            throw new IllegalArgumentException();
        }
        return this.unfiltered.add(element);
    }

    @Override
    public boolean contains(Object element) {
        try {
            // The predicate is checked first, so a rejected element never reaches
            // unfiltered.contains. A ClassCastException or NullPointerException from either call
            // counts as not contained.
            return this.predicate.apply(element) && this.unfiltered.contains(element);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    @Override
    public Iterator iterator() {
        return new FilteredIterator(this.unfiltered.iterator(), this.predicate);
    }

    @Override
    public int size() {
        // For example, 10 wrapped elements of which 3 pass give 3.
        int count = 0;
        for (Object element : this.unfiltered) {
            if (this.predicate.apply(element)) {
                count++;
            }
        }
        return count;
    }
}

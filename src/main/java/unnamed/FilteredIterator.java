/*
 * Lazily filters an iterator, yielding only the elements that pass either a predicate or a
 * membership test against a second collection. hasNext looks ahead for the next accepted element
 * and caches it in nextValue, moving a state field between ready, not computed, done and busy.
 * next takes the cached value and resets the state, so the following hasNext searches again.
 * Callers may call hasNext any number of times between next calls without skipping elements.
 */
package unnamed;

import java.util.Iterator;

public final class FilteredIterator extends BaseIterator {
    public Iterator iterator;
    public int kind;       // 0 = predicate filter, 1 = membership in a second collection
    public Object nextValue;
    public int state;      // 1 = value ready, 2 = no value computed, 3 = done, 4 = computing or failed
    public Object filterSource;

    // Keeps the elements that the predicate accepts
    public FilteredIterator(Iterator iterator, ElementFilter predicate) {
        this();
        this.kind = 0;
        this.iterator = iterator;
        this.filterSource = predicate;
    }

    // Keeps the elements of the source that the second collection also contains
    public FilteredIterator(SetIntersection collectionSource) {
        this();
        this.kind = 1;
        this.filterSource = collectionSource;
        this.iterator = collectionSource.source.iterator();
    }

    public FilteredIterator() {
        super(0);
        this.state = 2;
    }

    @Override
    public final boolean hasNext() {
        int currentState = this.state;
        if (currentState == 4) { // an earlier computation did not finish
            Checks.stateFailed();
            return false;
        }

        // State 1 maps to ordinal 0, meaning a value is already cached, and state 3 maps to
        // ordinal 2, meaning the source is exhausted. State 2 falls through to a new search.
        int ordinal = currentState - 1;
        if (ordinal == 0) return true;
        if (ordinal == 2) return false;

        // Marks the search as in progress, so if the filter or the source throws, later calls stop
        // at the state-4 check instead of resuming halfway.
        this.state = 4;

        Object currentElement = null;
        boolean found = false;

        switch (this.kind) {
            case 0:
                while (this.iterator.hasNext()) {
                    currentElement = this.iterator.next();
                    if (((ElementFilter) this.filterSource).apply(currentElement)) {
                        found = true;
                        break;
                    }
                }
                break;
            // Any kind other than 0 takes this branch and keeps the elements that the
            // SetIntersection's allowed collection contains.
            default:
                while (this.iterator.hasNext()) {
                    currentElement = this.iterator.next();
                    if (((SetIntersection) this.filterSource).allowed.contains(currentElement)) {
                        found = true;
                        break;
                    }
                }
                break;
        }

        if (found) {
            this.nextValue = currentElement;
            this.state = 1;
            return true;
        } else {
            this.nextValue = null;
            this.state = 3;
            return false;
        }
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            // Going back to state 2 makes the next hasNext fetch a fresh element, and clearing
            // nextValue drops the reference to the returned one.
            this.state = 2;
            Object value = this.nextValue;
            this.nextValue = null;
            return value;
        }
        // Reached only when no accepted element remains.
        Checks.noMoreElements();
        return null;
    }
}

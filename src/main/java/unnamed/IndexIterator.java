/*
 * Walks an IndexedSource by position from zero up to the count read at construction, returning
 * each item through itemAt; remove is not supported.
 */
package unnamed;

public final class IndexIterator implements ReadOnlyIterator {
    public int cursor;
    public final int size;
    public final IndexedSource collection;

    public IndexIterator(IndexedSource source) {
        this.collection = source;
        this.cursor = 0;
        // The count is read once here, so positions at or past this count are never visited.
        this.size = this.collection.count();
    }

    @Override
    public boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public Object next() {
        if (this.cursor < this.size) {
            int index = this.cursor++;
            return collection.itemAt(index);
        } else {
            IterationErrors.noSuchElement();
            return null;
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}

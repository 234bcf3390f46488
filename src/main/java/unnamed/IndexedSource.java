package unnamed;

/**
 * A source read by index, as IndexIterator walks it: its count and the item at an index.
 */
public interface IndexedSource {
    int count();

    Object itemAt(int index);
}

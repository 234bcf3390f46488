package unnamed;

/**
 * A sorted int-keyed table: keys[i] belongs to values[i] (SuspendUtils.findIndexOfValue searches
 * the keys).
 */
public final class IndexedTable {
    public int[] keys;
    public Object[] values;

    public IndexedTable(int[] keys, Object[] values) {
        this.keys = keys;
        this.values = values;
    }
}

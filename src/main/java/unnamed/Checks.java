package unnamed;

/**
 * Outlined checks R8 split out of their callers: fail for a layout without a view its binding
 * needs, checkNotNull for an object that must exist by now (a capture session opened before use),
 * checkState for a condition the caller relies on (a future's result set only once). The checks
 * take the message first, as the callers pass it.
 */
public final class Checks {

    private Checks() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static <T> T checkNotNull(String message, T value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * An iterator whose last step threw is used again (FilteredIterator).
     */
    public static void stateFailed() {
        throw new IllegalStateException();
    }

    /**
     * next() past the end of an iterator (FilteredIterator).
     */
    public static void noMoreElements() {
        throw new java.util.NoSuchElementException();
    }

    /**
     * index must be a valid element index of a list of the given size (ImmutableSubList.get).
     */
    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size + ")");
        }
        return index;
    }

    /**
     * start..end must be a range of positions of a list of the given size (sub-lists).
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("range [" + start + ", " + end + ") is not within [0, " + size + "]");
        }
    }
}

package unnamed;

/**
 * A view of the ints of an IntContainerView (IndexedIntList is the indexed one).
 */
public abstract class IntArrayView {
    public final IntContainerView container;
    public final int[] ints;

    protected IntArrayView(IntContainerView container, int[] ints) {
        this.container = container;
        this.ints = ints;
    }
}

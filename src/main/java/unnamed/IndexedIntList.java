/*
 * Passes a container view and int array unchanged to IntArrayView.
 */
package unnamed;

public final class IndexedIntList extends IntArrayView {
    public IndexedIntList(IntContainerView intArray, int[] ints) {
        super(intArray, ints);
    }
}

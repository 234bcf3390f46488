package unnamed;

/**
 * A container of ints that an IntArrayView looks into.
 */
public interface IntContainerView {
}

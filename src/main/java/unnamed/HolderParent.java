package unnamed;

/**
 * The container a HolderFactory is asked to make a holder for.
 */
public interface HolderParent {
}

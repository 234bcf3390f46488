package unnamed;

/**
 * Bound of the items a BoundedRegistry keeps; member-less.
 */
public interface RegistryItem {
}

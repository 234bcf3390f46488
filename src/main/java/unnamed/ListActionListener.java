package unnamed;

/**
 * Marks the host of the results list (SearchResultFragment); the list calls it directly, not
 * through this type.
 */
public interface ListActionListener {
}

package unnamed;

/**
 * Marks the host of a product carousel (SearchFragment's popular products); the carousel calls
 * nothing on it in the source.
 */
public interface ProductListListener {
}

/*
 * Generic supplier interface whose single get returns Object rather than T, so callers cast the
 * result.
 */
package unnamed;

public interface ValueSupplier<T> {
    Object get();
}

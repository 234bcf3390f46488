/*
 * Declares a generic interface over a value type and a throwable type, with no methods.
 */
package unnamed;

public interface ThrowingSupplier<T, E extends Throwable> {
}

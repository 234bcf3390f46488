package unnamed;

/**
 * Produces T values; ValueSource is its named form. No member is called on it here.
 */
public interface ValueProducer<T> {
}

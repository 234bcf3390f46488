/*
 * Marker sub-interface of ValueProducer that adds no members of its own.
 */
package unnamed;

public interface ValueSource<T> extends ValueProducer<T> {
}

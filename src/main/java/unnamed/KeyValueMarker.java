/*
 * Generic interface with no members, marked with @TypeMarker; K and V serve only as type
 * parameters.
 */
package unnamed;

@TypeMarker
public interface KeyValueMarker<K, V> {
}

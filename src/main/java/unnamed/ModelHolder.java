/*
 * Marker interface parameterized by a Model subtype; declares no members.
 */
package unnamed;

public interface ModelHolder<C extends Model> {
}

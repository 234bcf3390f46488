/*
 * Declares an interface that extends BaseMarker and adds no members.
 */
package unnamed;

public interface ExtendedInterface extends BaseMarker {
}

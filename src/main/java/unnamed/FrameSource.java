/*
 * Declares an interface that adds no members to those inherited from BaseMarker.
 */
package unnamed;

public interface FrameSource extends BaseMarker {
}

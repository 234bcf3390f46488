package unnamed;

/**
 * Declares no members beyond BaseMarker.
 * Adds no members to BaseMarker.
 */
public interface ExtendedMarker extends BaseMarker {
}

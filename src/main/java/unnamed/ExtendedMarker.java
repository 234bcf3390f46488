package unnamed;

/**
 * Declares no members beyond BaseMarker.
 */
public interface ExtendedMarker extends BaseMarker {
}

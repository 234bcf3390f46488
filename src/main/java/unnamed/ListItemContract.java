package unnamed;

/**
 * Marker interface adding no members to ListItemMarker.
 */
public interface ListItemContract extends ListItemMarker {
}

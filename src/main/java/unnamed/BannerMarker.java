/*
 * Marker interface that adds no members to ListItemMarker.
 */
package unnamed;

public interface BannerMarker extends ListItemMarker {
}

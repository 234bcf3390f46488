package unnamed;

/**
 * Member-less type tag of list items; BannerMarker and ListItemContract narrow it.
 */
public interface ListItemMarker {
}

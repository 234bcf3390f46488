package unnamed;

/**
 * Marker interface adding no members to ListItemBase.
 */
public interface ItemViewContract extends ListItemBase {
}

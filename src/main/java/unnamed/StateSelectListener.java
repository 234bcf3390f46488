package unnamed;

/**
 * Told when a store of the store finder's list is picked; the finder then shows its stock.
 */
public interface StateSelectListener {
    void onStoreSelected(StoreListItem item);
}

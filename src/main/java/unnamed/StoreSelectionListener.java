package unnamed;

/**
 * What the store list (RecyclerAdapter, stores) does with the store a row shows when it is
 * tapped.
 */
public interface StoreSelectionListener {
    void onStoreSelected(StoreData store);
}

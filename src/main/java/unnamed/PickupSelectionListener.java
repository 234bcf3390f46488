package unnamed;

/**
 * A screen that a pickup choice is reported to (StorePickupFragment): a store of the stock check
 * (with its delivery options), a pickup point's store info, or an address result with the action
 * that produced it.
 */
public interface PickupSelectionListener {

    void onResultReceived(int requestCode, AddressRecord address, String actionType);

    void onStoreSelected(LogisticsInfoStock store);

    void onAddressSelected(PickupStoreInfo store);
}

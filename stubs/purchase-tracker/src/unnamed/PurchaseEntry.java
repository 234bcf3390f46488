/*
 * Stand-in (stubs/) for an order line of the ad-conversion SDK (see PurchaseTracker): the kind of
 * entry and the bag item it reports.
 */
package unnamed;

public final class PurchaseEntry {

    public final int kind;
    public final BagItem item;

    public PurchaseEntry(int kind, BagItem item) {
        this.kind = kind;
        this.item = item;
    }
}

/*
 * Stand-in (stubs/) for the ad-conversion SDK that EcommerceTracker.trackPurchase reports each
 * order to. The SDK and its server can't be had here; this keeps the reported orders in memory,
 * so the app's code runs and what it reported can be read back.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PurchaseTracker {

    private static final PurchaseTracker INSTANCE = new PurchaseTracker();

    /** The reported orders: order form id to its entries, in the order they came. */
    public final Map<String, List<PurchaseEntry>> orders = new LinkedHashMap<>();

    public static PurchaseTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void trackOrder(String orderId, List<PurchaseEntry> entries) {
        orders.put(orderId, new ArrayList<>(entries));
    }

    /** The product ids of the product pages reported as seen, in the order they came. */
    public final List<String> viewedProducts = new ArrayList<>();
    /** The bag additions reported, each a list of entries, in the order they came. */
    public final List<List<PurchaseEntry>> carts = new ArrayList<>();

    /** A product page was seen (the product screen reports each product it shows). */
    public synchronized void trackView(String productId) {
        viewedProducts.add(productId);
    }

    /** Items went into the bag (the product screen reports the SKU it adds). */
    public synchronized void trackCart(List<PurchaseEntry> entries) {
        carts.add(new ArrayList<>(entries));
    }
}

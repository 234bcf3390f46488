package unnamed;

import java.util.List;

/**
 * Reply of VtexStoreService.getOrdersInProgress: the orders the home's active-order banner
 * (ActiveOrderFragment, tag "getOrders") summarises, oldest first.
 */
public class OrdersInProgressResponse {

    /**
     * Null when the reply has no orders key.
     */
    List<Order> orders;

    public final List<Order> getOrders() {
        return orders;
    }
}

package unnamed;

import java.util.List;

/**
 * Reply of VtexStoreService.listOrders: one page of the signed-in user's orders.
 */
public class OrdersResponse {

    /**
     * Null when the reply has no orders key.
     */
    List<Order> orders;

    public final List<Order> getOrders() {
        return orders;
    }
}

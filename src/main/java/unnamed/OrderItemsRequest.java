package unnamed;

import java.util.List;

/**
 * Body of VtexStoreService.addOrderFormItems and updateOrderFormItems: the cart lines to add or
 * change. setOrderItems and setItems set the same list.
 */
public class OrderItemsRequest {
    List<OrderItem> orderItems;

    /**
     * Stores the caller's list itself, not a copy.
     */
    public final void setOrderItems(List<OrderItem> orderItems) {
        this.orderItems = orderItems;
    }

    /**
     * Same as setOrderItems.
     */
    public final void setItems(List<OrderItem> items) {
        this.orderItems = items;
    }
}

package unnamed;

import android.view.View;

import com.cyvabex.app.Main.ui.perfil.orders.OrdersFragment;

/**
 * The three status tabs of the orders list: the kind is the filter (0 open orders, 1 invoiced or
 * completed, 2 cancelled), applied again to the orders last fetched, without a new request.
 */
public final class OrdersClickListener implements View.OnClickListener {

    public final OrdersFragment fragment;
    public final int kind;

    public OrdersClickListener(OrdersFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.filterStatus = kind;
        fragment.applyFilter(fragment.fetchedOrders);
    }
}

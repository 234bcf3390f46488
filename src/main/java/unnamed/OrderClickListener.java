package unnamed;

import android.os.Bundle;
import android.view.View;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.app.Main.ui.perfil.orders.OrdersFragment;
import com.cyvabex.ck.R;

/**
 * A tap on an order of the orders list, whose adapter context is the ObfuscatedHolder that holds
 * the OrdersFragment. Kinds 0 (the row) and 1 (the detail button) open the order's detail; kind
 * 2, the invoice button, selects the order and asks the store for its detail ("getOrdersDetail"),
 * whose reply opens the tax-data dialog on the orders screen.
 */
public final class OrderClickListener implements View.OnClickListener {

    public final RecyclerAdapter adapter;
    public final int position;
    public final int kind;

    public OrderClickListener(RecyclerAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        OrdersFragment fragment = (OrdersFragment) ((ObfuscatedHolder) adapter.context).holder;
        Order order = (Order) ((java.util.List) adapter.items).get(position);
        if (kind == 2) {
            fragment.selectedOrder = order;
            BaseActivity.appState.showProgress(fragment.getActivity(), fragment.progressBar);
            SessionManager session = SessionManager.getInstance();
            ApiCallUtil.enqueue(AppConfig.getInstance().service.getOrderById(session.apiKey, session.token, "vtex", order.getOrderId()),
                    "mainAPI", "getOrdersDetail", fragment);
            return;
        }
        NavigationActivity activity = fragment.activity;
        // Without the shell's navigation the tap does nothing.
        if (activity != null && activity.navController != null) {
            Bundle arguments = new Bundle();
            arguments.putSerializable("data", order);
            activity.navController.navigate(R.id.action_ordersFragment_to_orderDetailFragment, arguments);
        }
    }
}

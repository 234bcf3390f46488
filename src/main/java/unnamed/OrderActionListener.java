package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.cyvabex.app.Main.ui.perfil.orders.DatosFiscalesDialogFragment;
import com.cyvabex.app.Main.ui.perfil.orders.OrderDetailFragment;
import com.cyvabex.ck.R;

/**
 * The buttons of an order's detail. 0 asks for help with this order: the order goes to the
 * contact screens' shared view model and the order-related contact form opens (its order step
 * then shows this order). 1 invoices the order: the fiscal-data dialog opens for the order's form
 * id (from the detail reply when it came, else from the list's copy).
 */
public final class OrderActionListener implements View.OnClickListener {

    public final OrderDetailFragment fragment;
    public final int kind;

    public OrderActionListener(OrderDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            ContactViewModel contact = new ViewModelProvider(fragment.requireActivity()).get(ContactViewModel.class);
            contact.selectedOrder.setValue(fragment.order);
            fragment.activity.navController.navigate(R.id.action_orderDetailFragment_to_contactFormFragmentPrivate, null, null);
            return;
        }
        Order source = fragment.loadedOrder != null ? fragment.loadedOrder : fragment.order;
        DatosFiscalesDialogFragment dialog = new DatosFiscalesDialogFragment();
        Bundle args = new Bundle();
        args.putString("orderFormId", source.getOrderFormId());
        args.putString("orderId", fragment.order.getOrderId());
        dialog.setArguments(args);
        dialog.show(fragment.getChildFragmentManager(), "DATOSFISCALESDIALOG");
    }
}

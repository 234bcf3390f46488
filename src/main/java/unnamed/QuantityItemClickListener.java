package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.cyvabex.app.Main.ui.perfil.contact.ContactFormFragment;
import com.cyvabex.app.Main.ui.perfil.contact.ContactFormFragmentPrivate;
import com.cyvabex.app.Main.ui.perfil.contact.ContactMessageFragmentPrivate;
import com.cyvabex.app.Main.ui.perfil.contact.ContactOrderDetailFragmentPrivate;

/**
 * A pick from one of the dropdowns, told apart by a kind: 1 the quantity of a bag row, 2 the
 * public contact form's topic, 3 the private form's order, 4 the message step's order (whose
 * detail is then requested, "getOrdersDetail"), 5 the order step's topic. The dropdowns list
 * their entries in the order of the host's list, so the position indexes that list.
 */
public final class QuantityItemClickListener implements AdapterView.OnItemClickListener {

    public final int kind;
    public final Object host;

    public QuantityItemClickListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 1: {
                BagItemViewHolder holder = (BagItemViewHolder) host;
                holder.editQuantity = (Integer) holder.quantityList.get(position);
                return;
            }
            case 2: {
                ContactFormFragment form = (ContactFormFragment) host;
                form.selectedTopic = form.topics.get(position);
                form.textInputLayout4.setError(null);
                return;
            }
            case 3: {
                ContactFormFragmentPrivate form = (ContactFormFragmentPrivate) host;
                form.selectedOrder = form.orders.get(position);
                form.viewModel.selectedOrder.setValue(form.selectedOrder);
                form.textInputLayout4.setError(null);
                return;
            }
            case 4: {
                ContactMessageFragmentPrivate message = (ContactMessageFragmentPrivate) host;
                message.selectedOrder = message.orders.get(position);
                message.orderLayout.setError(null);
                SessionManager session = SessionManager.getInstance();
                ApiCall<Order> call = AppConfig.getInstance().service.getOrderById(session.apiKey, session.token, "vtex", message.selectedOrder.getId());
                ApiCallUtil.enqueue(call, "mainAPI", "getOrdersDetail", message);
                return;
            }
            default: {
                ContactOrderDetailFragmentPrivate step = (ContactOrderDetailFragmentPrivate) host;
                step.selectedTopic = step.topics.get(position);
                step.orderLayout.setError(null);
            }
        }
    }
}

package unnamed;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.cyvabex.app.Main.ui.perfil.contact.ContactMessageFragmentPrivate;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Shows the order the contact message is about: its number, date, status and total in the four
 * value labels, and its products in the product list (which the ticket's item field is built
 * from).
 */
public final class SelectedOrderObserver implements Observer<Order> {

    public final ContactMessageFragmentPrivate fragment;

    public SelectedOrderObserver(ContactMessageFragmentPrivate fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Order order) {
        if (order == null) {
            return;
        }
        showOrder(order, fragment.firstLabel, fragment.secondLabel, fragment.thirdLabel, fragment.fourthLabel);
        fragment.products.clear();
        if (order.getItems() != null) {
            fragment.products.addAll(order.getItems());
        }
        if (fragment.productAdapter != null) {
            fragment.productAdapter.notifyDataSetChanged();
        }
    }

    /** The order number (its id when it has none), date, status text and total (in cents). */
    static void showOrder(Order order, TextView number, TextView date, TextView status, TextView total) {
        number.setText(order.getOrderNumber() != null ? order.getOrderNumber() : order.getOrderId());
        date.setText(InputValidator.formatDate(order.getCreationDate(), "yyyy-MM-dd hh:mm:ss:SSS", "dd/MM/yyyy"));
        status.setText(order.getStatusDescription());
        total.setText(NumberFormat.getCurrencyInstance(Locale.US).format(order.getValue() / 100.0));
    }
}

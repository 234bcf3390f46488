package unnamed;

import androidx.lifecycle.Observer;

import com.cyvabex.app.Main.ui.perfil.contact.ContactOrderDetailFragmentPrivate;

/**
 * Shows the order the private contact is about on the order step: number, date, status and
 * total, in the four value labels.
 */
public final class OrderDetailObserver implements Observer<Order> {

    public final ContactOrderDetailFragmentPrivate fragment;

    public OrderDetailObserver(ContactOrderDetailFragmentPrivate fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Order order) {
        if (order == null) {
            return;
        }
        SelectedOrderObserver.showOrder(order, fragment.firstLabel, fragment.secondLabel, fragment.thirdLabel, fragment.fourthLabel);
    }
}

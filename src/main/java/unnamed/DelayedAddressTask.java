package unnamed;

import com.cyvabex.app.Bag.DeliveryFragment;

import java.util.ArrayList;

/**
 * Posted by the delivery step when the buyer's addresses could not be asked for by user id: kind
 * 0 after the buyer profile came back without addresses, kind 1 while the profile is still being
 * asked for. If by then no address has arrived, the step goes on without saved addresses (the
 * new-address form opens, unless a store pickup is chosen); a later reply still fills the list.
 */
public final class DelayedAddressTask implements Runnable {

    private final DeliveryFragment fragment;
    private final int kind;

    public DelayedAddressTask(DeliveryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!fragment.isAdded() || fragment.binding == null || fragment.addressesAdapter == null) {
            return;
        }
        if (fragment.addressRecords.isEmpty()) {
            fragment.handleAddressesFetched(new ArrayList());
        }
    }
}

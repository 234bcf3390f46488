package unnamed;

import com.cyvabex.app.Bag.DeliveryFragment;

/**
 * What the delivery step's address list (AddressAdapter) reports a tapped address to. The kind
 * names the list the tap came from: 18 the list as first shown, 19 the list while the new-address
 * form is open, 20 the list after an address was chosen. Each makes the tapped address the
 * delivery address (which also closes the new-address form).
 */
public final class AddressSelectionCallback {

    private final int kind;
    private final DeliveryFragment fragment;

    public AddressSelectionCallback(int kind, DeliveryFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public void onAddressSelected(int position, AddressRecord address) {
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.selectAddress(position, address);
    }
}

package unnamed;

import com.cyvabex.app.Bag.StorePickupFragment;

import java.util.List;

/**
 * A small holder of three values, told apart by a kind, that is also the row listener of the
 * pickup-point list. Kind 8 (ResponseHandler's pickup map): first is the StorePickupFragment,
 * second the sorted pickup options the adapter shows, third the user's position; a tapped row picks
 * that option's pickup point. The firebase topic queue (DispatchRunnable kind 0) keeps its
 * preferences in first and its pending operations in second; the pooled holders (kind 5) keep
 * their map in third.
 */
public final class StoreClickListener implements IndexSelectionListener {

    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public StoreClickListener(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void onIndexSelected(Integer index) {
        if (kind == 8) {
            List options = (List) second;
            // The index is the row's position in the sorted list, which is also the marker's tag.
            if (index != null && index >= 0 && index < options.size()) {
                ((StorePickupFragment) first).onAddressSelected(((DeliveryOption) options.get(index)).getPickupStoreInfo());
            }
        }
    }
}

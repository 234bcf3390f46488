package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Bag.StorePickupFragment;

/**
 * The pickup-point list of the store-pickup screen (StoreAdapter's pickup rows): the tapped
 * point's store becomes the checkout's pickup store (StorePickupFragment.onAddressSelected). The
 * kind (14) names the caller.
 */
public final class AdapterCallback implements IndexSelectionListener {

    private final int kind;
    private final StorePickupFragment fragment;

    public AdapterCallback(int kind, StorePickupFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onIndexSelected(Integer index) {
        RecyclerView.Adapter adapter = fragment.binding == null ? null : fragment.binding.rvPickup.getAdapter();
        if (!(adapter instanceof StoreAdapter) || index == null || index < 0 || index >= adapter.getItemCount()) {
            return;
        }
        DeliveryOption option = (DeliveryOption) ((StoreAdapter) adapter).items.get(index);
        if (option.getPickupStoreInfo() != null) {
            fragment.onAddressSelected(option.getPickupStoreInfo());
        }
    }
}

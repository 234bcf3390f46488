package unnamed;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The views of fragment_store_pickup (StorePickupFragment) used after binding: the map's card of
 * the chosen store (name, address, distance and its select button), the pickup-point list and the
 * map and list tabs. Set once, by the constructor, in this order.
 */
public final class FragmentStorePickupBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final Button btnSelectStore;
    public final ConstraintLayout clStoreMap;
    public final RecyclerView rvPickup;
    public final TextView txtAddress;
    public final TextView txtDistance;
    public final TextView txtList;
    public final TextView txtMap;
    public final TextView txtName;
    /** The pickup-point list under the name ResponseHandler's store-list role uses: rvPickup itself. */
    public final RecyclerView storesRecycler;

    public FragmentStorePickupBinding(ConstraintLayout root, Button btnSelectStore, ConstraintLayout clStoreMap,
            RecyclerView rvPickup, TextView txtAddress, TextView txtDistance, TextView txtList, TextView txtMap,
            TextView txtName) {
        this.root = root;
        this.btnSelectStore = btnSelectStore;
        this.clStoreMap = clStoreMap;
        this.rvPickup = rvPickup;
        this.txtAddress = txtAddress;
        this.txtDistance = txtDistance;
        this.txtList = txtList;
        this.txtMap = txtMap;
        this.txtName = txtName;
        this.storesRecycler = rvPickup;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

package unnamed;

import android.view.View;

import com.cyvabex.app.Bag.DeliveryFragment;

/**
 * The neighbourhood list of the delivery step's postal-code lookup (FragmentHolder kind 1 in
 * DeliveryFragment.listColonias): the tapped neighbourhood becomes the new address's, written as
 * "neighbourhood, city, state, country" like a single-neighbourhood lookup, and the list closes.
 * The kind (19) names the caller.
 */
public final class SelectionListener implements IndexSelectionListener {

    private final int kind;
    private final DeliveryFragment fragment;

    public SelectionListener(int kind, DeliveryFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onIndexSelected(Integer index) {
        ZipCodeResponse lookup = fragment.zipCodeResponse;
        if (fragment.binding == null || lookup == null || lookup.getResults() == null || lookup.getResults().isEmpty()) {
            return;
        }
        ZipCodeResponse.PostalAddress address = lookup.getResults().get(0).getData().getAddress();
        String[] neighborhoods = address.getNeighborhoods().split("::");
        if (index == null || index < 0 || index >= neighborhoods.length) {
            return;
        }
        fragment.userCpHint = neighborhoods[index];
        fragment.binding.edtAddress.setText(neighborhoods[index] + ", " + address.getCity() + ", "
                + address.getState() + ", " + address.getCountry().getName());
        fragment.binding.edtAddress.setError(null);
        fragment.binding.edtCP.setError(null);
        fragment.binding.listColonias.setVisibility(View.GONE);
    }
}

package unnamed;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.cyvabex.app.Main.ui.perfil.AddressesFragment;
import com.cyvabex.app.Main.ui.perfil.DetailCouponFragment;
import com.cyvabex.ck.R;

/**
 * Observer of a profile screen's activity-scoped view model, told apart by a kind.
 * 0: AddressesFragment, the address the user tapped in the list (ItemRepository.liveData): it
 * becomes the address being edited and the form opens in update mode.
 * 4: DetailCouponFragment, the coupon chosen in the coupon list (ViewModelHolder.state): its
 * title, code and validity dates are shown.
 */
public final class FragmentObserver implements Observer<Object> {

    private final int kind;
    private final Object target;

    public FragmentObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0: {
                AddressesFragment fragment = (AddressesFragment) target;
                // The tap is consumed (set back to null), so coming back to the list does not
                // open the form again.
                if (value == null || fragment.getActivity() == null) {
                    return;
                }
                ItemRepository repository = new ViewModelProvider(fragment.requireActivity()).get(ItemRepository.class);
                repository.liveData.setValue(null);
                repository.item.setValue((AddressRecord) value);
                Bundle args = new Bundle();
                args.putInt("update", 1);
                fragment.navigationActivity.navController.navigate(R.id.editAddressFragment, args, null);
                break;
            }
            case 4: {
                DetailCouponFragment fragment = (DetailCouponFragment) target;
                Coupon coupon = (Coupon) value;
                if (coupon == null) {
                    return;
                }
                fragment.titleView.setText(coupon.title);
                fragment.codeView.setText(coupon.code);
                // The dates are shown as the server sends them, e.g. "2024-01-01 - 2024-01-31".
                String from = coupon.validFrom == null ? "" : coupon.validFrom;
                String to = coupon.validTo == null ? "" : coupon.validTo;
                fragment.dateView.setText(from + " - " + to);
                break;
            }
            default:
                break;
        }
    }
}

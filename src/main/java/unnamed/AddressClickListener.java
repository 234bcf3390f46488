package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.cyvabex.app.Main.ui.perfil.AddressesFragment;
import com.cyvabex.ck.R;

/**
 * Clicks of the addresses list screen, told apart by a kind.
 * 0: the add button: the form opens empty, in create mode.
 * 1: the top bar: back to the profile menu.
 */
public final class AddressClickListener implements View.OnClickListener {

    private final AddressesFragment fragment;
    private final int kind;

    public AddressClickListener(AddressesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // The shared repository may still hold the last edited address: clear it, or the
                // form would show that one.
                new ViewModelProvider(fragment.requireActivity()).get(ItemRepository.class).item.setValue(null);
                Bundle args = new Bundle();
                args.putInt("update", 0);
                fragment.navigationActivity.navController.navigate(R.id.editAddressFragment, args, null);
                break;
            }
            default:
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}

package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.cyvabex.app.Bag.GiftSelectFragment;
import com.cyvabex.app.Bag.ShippingDetailFragment;
import com.cyvabex.ck.R;

/**
 * The taps of the shipping-details step (ShippingDetailFragment) that move around the screen, by
 * kind: 0 the top bar's back arrow (back out of the checkout), 1 the personal-details card (shows
 * or hides its form), 2 the choose-gifts button (opens GiftSelectFragment as the next step), 3 the
 * chosen-gifts bar (shows or hides the chosen gifts), 4 "edit bag" (closes the checkout, back to
 * the bag). The form's own actions are ShippingDetailActionListener's.
 */
public final class ShippingDetailClickListener implements View.OnClickListener {

    private final ShippingDetailFragment fragment;
    private final int kind;

    public ShippingDetailClickListener(ShippingDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        switch (kind) {
            case 0:
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1: {
                View form = fragment.binding.fourthLayout;
                form.setVisibility(form.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            }
            case 2: {
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.resumeContainer, new GiftSelectFragment(), null);
                transaction.addToBackStack("GIFTSELECTFRAGMENT");
                transaction.commit();
                break;
            }
            case 3: {
                View gifts = fragment.binding.secondRecyclerView;
                gifts.setVisibility(gifts.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            }
            default:
                // The bag is still open under the checkout: closing the checkout shows it again.
                activity.finish();
                break;
        }
    }
}

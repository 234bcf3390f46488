package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Bag.DeliveryFragment;

/**
 * The delivery step's taps outside the delivery cards (DeliveryFragment), by kind: 0 the top bar's
 * back arrow and 2 "edit" on the contact data (both back to the shipping details), 1 pay (the
 * order form's stock is checked first, "validarExistenciasOms": the fragment then shows the
 * unavailable items or goes on to payment), 3 add an address (opens the new-address form).
 */
public final class DeliveryClickListener implements View.OnClickListener {

    private final DeliveryFragment fragment;
    private final int kind;

    public DeliveryClickListener(DeliveryFragment fragment, int kind) {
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
            case 1: {
                SessionManager session = SessionManager.getInstance();
                BaseActivity.appState.showProgress(activity, fragment.binding.progress);
                ApiCallUtil.enqueue(AppConfig.getInstance().service.getOrderFormOms(session.apiKey, session.token, "vtex",
                        session.orderFormId), "mainAPI", "validarExistenciasOms", fragment);
                break;
            }
            case 3:
                fragment.showNewAddressForm();
                break;
            default:
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}

package unnamed;

import android.view.View;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Bag.ShippingDetailFragment;

/**
 * The form actions of the shipping-details step (ShippingDetailFragment), by kind: 0 continue
 * (the contact data typed on the form goes to the order form under "clientprofiledata"; the
 * fragment's success then opens the delivery step), 1 apply the typed coupon, 2 remove the coupon.
 */
public final class ShippingDetailActionListener implements View.OnClickListener {

    private final ShippingDetailFragment fragment;
    private final int kind;

    public ShippingDetailActionListener(ShippingDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                sendClientProfile();
                break;
            case 1:
                fragment.applyCoupon(Boolean.TRUE);
                break;
            default:
                fragment.applyCoupon(Boolean.FALSE);
                break;
        }
    }

    /**
     * The button is enabled only while validateForm accepts the fields, so they are filled in
     * here. The phone goes as typed, ten digits without the country code.
     */
    private void sendClientProfile() {
        SessionManager session = SessionManager.getInstance();
        ClientProfile profile = new ClientProfile();
        profile.setFirstName(fragment.binding.thirdInputField.getText().toString().trim());
        profile.setLastName(fragment.binding.secondInputField.getText().toString().trim());
        profile.setEmail(fragment.binding.firstInputField.getText().toString().trim());
        profile.setPhone(fragment.binding.fourthInputField.getText().toString().trim());
        BaseActivity.appState.showLoading(fragment.getActivity(), fragment.binding.loadingView);
        ApiCallUtil.enqueue(AppConfig.getInstance().service.setClientProfileData(session.apiKey, session.token,
                "examplestore", session.orderFormId, profile), "mainAPI", "clientprofiledata", fragment);
    }
}

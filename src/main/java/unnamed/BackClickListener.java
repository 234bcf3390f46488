package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cyvabex.app.Main.ui.perfil.EditAddressFragment;
import com.cyvabex.ck.R;
import com.google.gson.JsonObject;

/**
 * The back and close taps of the screens with a top bar, one listener for all of them, told apart
 * by kind. Most kinds go back from their host (a Fragment backs out of its activity's back stack,
 * an Activity closes as its own back press would): 0 BillingActivity and WebViewActivity, 6-10 the
 * contact screens, 11 CouponsFragment, 12 DetailCouponFragment, 18 FAQFragment, 20
 * FavoritesActivity, 22 GiftCardsFragment, 23 GuestLoginActivity. The others:
 * 15 EditAddressFragment, whose top bar, save and cancel buttons share it (told apart by the view);
 * 21 a row of the colour filter list, which toggles the row's check box;
 * 25 the home screen's update-password dialog, which is dismissed.
 */
public final class BackClickListener implements View.OnClickListener {

    public final int kind;
    public final Object host;

    public BackClickListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 15:
                onEditAddressClick((EditAddressFragment) host, view);
                return;
            case 21: {
                ColorHolder holder = (ColorHolder) host;
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
                return;
            }
            case 25:
                ((Dialog) host).dismiss();
                return;
            case 0:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 18:
            case 20:
            case 22:
            case 23:
                goBack(host);
                return;
            default:
                throw new IllegalStateException("No back action of kind " + kind);
        }
    }

    /** The host's own back press: a fragment's activity pops its back stack, an activity closes. */
    static void goBack(Object host) {
        ComponentActivity activity;
        if (host instanceof Fragment) {
            activity = ((Fragment) host).getActivity();
        } else {
            activity = (ComponentActivity) host;
        }
        if (activity != null) {
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /**
     * Save sends the form (a new address, or the changes to the one being edited) once it is valid;
     * cancel deletes the address being edited, or just leaves in create mode; the top bar goes back.
     * The replies come to the fragment ("registerNewAddress", "updateAddress", "deleteAddress"),
     * which hides the progress and goes back.
     */
    private static void onEditAddressClick(EditAddressFragment fragment, View view) {
        int id = view.getId();
        boolean updating = fragment.updateMode == 1 && fragment.editingAddress != null;
        SessionManager session = SessionManager.getInstance();
        VtexStoreService service = AppConfig.getInstance().service;
        FragmentActivity activity = fragment.getActivity();
        if (id == R.id.btnEditBag) {
            if (!fragment.validateForm()) {
                return;
            }
            JsonObject body = new JsonObject();
            body.addProperty("userId", session.user.getUserId());
            if (updating) {
                body.addProperty("addressId", addressIdOf(fragment.editingAddress));
                body.addProperty("addressName", fragment.editingAddress.getAddressName());
            }
            body.addProperty("street", textOf(fragment.streetInput));
            body.addProperty("postalCode", textOf(fragment.zipCodeInput));
            body.addProperty("number", textOf(fragment.exteriorNumberInput));
            body.addProperty("complement", textOf(fragment.interiorNumberInput));
            body.addProperty("reference", textOf(fragment.referenceInput));
            body.addProperty("neighborhood", textOf(fragment.neighborhoodInput));
            body.addProperty("city", textOf(fragment.municipalityInput));
            body.addProperty("state", fragment.selectedState.getId());
            body.addProperty("country", "MEX");
            body.addProperty("addressType", "residential");
            body.addProperty("receiverName", (session.user.getFirstName() + " " + session.user.getLastName()).trim());
            InputValidator.showProgress(activity, fragment.progressBar);
            JsonRequestBody request = new JsonRequestBody(body.toString());
            if (updating) {
                ApiCallUtil.enqueue(service.updateAddress(session.apiKey, session.token, "vtex", request), "mainAPI", "updateAddress", fragment);
            } else {
                ApiCallUtil.enqueue(service.createAddress(session.apiKey, session.token, "vtex", request), "mainAPI", "registerNewAddress", fragment);
            }
        } else if (id == R.id.button_cancel && updating) {
            JsonObject body = new JsonObject();
            body.addProperty("userId", session.user.getUserId());
            body.addProperty("addressId", addressIdOf(fragment.editingAddress));
            InputValidator.showProgress(activity, fragment.progressBar);
            ApiCallUtil.enqueue(service.deleteAddress(session.apiKey, session.token, "vtex",
                    new JsonRequestBody(body.toString())), "mainAPI", "deleteAddress", fragment);
        } else {
            goBack(fragment);
        }
    }

    private static String addressIdOf(AddressRecord address) {
        return address.getAddressId() != null ? address.getAddressId() : address.getRecordId();
    }

    private static String textOf(android.widget.TextView field) {
        return field.getText() == null ? "" : field.getText().toString().trim();
    }
}

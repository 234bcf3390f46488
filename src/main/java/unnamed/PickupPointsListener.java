package unnamed;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Bag.DeliveryFragment;

import retrofit2.Response;

/**
 * Receives the store's pickup points for the delivery step ("all-pickups-points"): the step keeps
 * the reply, which the store-pickup list is opened with, and the points, whose addresses a chosen
 * pickup store is sent with. A failed request leaves both as they were. The kind (19) names the
 * caller.
 */
public final class PickupPointsListener implements ApiCallback {

    private final int kind;
    private final DeliveryFragment fragment;

    public PickupPointsListener(int kind, DeliveryFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void success(String api, String method, Object response) {
        PickupPointsResponse reply = (PickupPointsResponse) ((Response) response).body();
        if (reply == null) {
            return;
        }
        fragment.pickupPointsResponse = reply;
        fragment.pickupStores.clear();
        if (reply.data != null && reply.data.pickupPoints != null) {
            fragment.pickupStores.addAll(reply.data.pickupPoints);
        }
    }

    @Override
    public void error(String api, String method, Object response, String errorBody) {
        if (BaseActivity.dialogHelper != null) {
            BaseActivity.dialogHelper.trackError(errorBody, "Detalles-Envio");
        }
    }

    @Override
    public void failure(String api, String method, String message) {
    }
}

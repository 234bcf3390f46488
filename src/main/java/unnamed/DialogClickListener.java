package unnamed;

import android.view.View;

import com.cyvabex.app.Bag.UpdateCartDialogFragment;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.BagActivity;
import com.cyvabex.ck.R;

import java.util.ArrayList;

/**
 * The buttons of the bag and of the checkout's update-cart notice, told apart by the screen and a
 * kind.
 * BagActivity: 0 "continue purchase" and 1 "pay" (a guest is asked to sign in; otherwise, when the
 * store checks stock, the bag's stock is checked under "validateStock", whose reply opens the
 * checkout with it, and when not, the buyer's contact data goes to the order form,
 * "updateClientProfileData", whose reply opens the checkout), 2 empty the bag, 3 "continue
 * shopping" and 5 the close icon (leave the bag), 4 add the chosen suggestion to the bag, 6 the
 * out-of-stock notice's button (its lines are removed).
 * UpdateCartDialogFragment: 0 the close icon (back to the bag), 1 its button (back to the bag
 * when nothing is left to buy, otherwise on with the checkout).
 */
public final class DialogClickListener implements View.OnClickListener {

    private final Object host;
    private final int kind;

    public DialogClickListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (host instanceof BagActivity) {
            onBagClick((BagActivity) host);
        } else if (host instanceof UpdateCartDialogFragment) {
            onUpdateCartClick((UpdateCartDialogFragment) host);
        }
    }

    private void onBagClick(BagActivity activity) {
        SessionManager session = activity.session;
        switch (kind) {
            case 0:
            case 1:
                if (session.user == null) {
                    session.showLogin();
                } else if (session.stockEnabled) {
                    checkStock(activity, session);
                } else {
                    activity.updateClientProfile();
                }
                break;
            case 2:
                BaseActivity.appState.showProgress(activity, activity.progressBar2);
                ApiCallUtil.enqueue(AppConfig.getInstance().service.removeAllItems(session.apiKey, session.token, "examplestore",
                        session.orderFormId), "mainAPI", "addItemsToOrder", activity);
                break;
            case 4:
                if (activity.selectedProduct == null) {
                    ToastHelper.make(R.style.mytoast_error, activity, "Selecciona un producto para agregarlo a tu bolsa.").show();
                } else {
                    activity.fetchProductForAdd();
                }
                break;
            case 6:
                if (activity.dialog != null) {
                    activity.dialog.dismiss();
                }
                for (int i = 0; i < activity.items.size(); i++) {
                    BagItem item = (BagItem) activity.items.get(i);
                    if ("withoutStock".equals(item.getAvailability())) {
                        activity.addItemToOrder(item, i, 0);
                    }
                }
                activity.busy = false;
                break;
            default:
                activity.finish();
                break;
        }
    }

    /** The bag's SKUs and quantities, checked for home delivery to the buyer's usual address. */
    private static void checkStock(BagActivity activity, SessionManager session) {
        DeliveryInfoRequest request = new DeliveryInfoRequest();
        request.type = "SHIP";
        request.items = new ArrayList<>();
        for (Object each : activity.items) {
            BagItem line = (BagItem) each;
            OrderItem item = new OrderItem();
            item.skuId = line.getSkuId();
            item.quantity = line.getQuantity();
            request.items.add(item);
        }
        if (session.cart != null && session.cart.getShippingData() != null && session.cart.getShippingData().getAddress() != null) {
            request.postalCode = session.cart.getShippingData().getAddress().getPostalCode();
        }
        BaseActivity.appState.showProgress(activity, activity.progressBar2);
        ApiCallUtil.enqueue(AppConfig.getInstance().service.getDeliveryInfo("application/json", session.token, "vtex", request),
                "mainAPI", "validateStock", activity);
    }

    private void onUpdateCartClick(UpdateCartDialogFragment dialog) {
        UpdateCartDialogFragment.CartUpdateListener listener = dialog.listener;
        dialog.dismiss();
        if (listener == null) {
            return;
        }
        if (kind == 1 && !dialog.cartEmpty) {
            listener.onCartUpdated();
        } else {
            listener.onDismissed();
        }
    }
}

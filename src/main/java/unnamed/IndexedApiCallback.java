package unnamed;

import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.ck.R;

import retrofit2.Response;

/**
 * A request callback bound to a screen. Kind 2 takes the SKU lookup that NavigationActivity
 * sends for an all-digit deep link (tag "getColors"): the loading indicator goes away and the
 * product of that SKU opens; a SKU the store doesn't know, or a failed request, shows a toast
 * and leaves the user on the home tab.
 */
public final class IndexedApiCallback implements ApiCallback {

    private final int kind;
    private final NavigationActivity host;

    public IndexedApiCallback(int kind, NavigationActivity host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void success(String api, String method, Object response) {
        InputValidator.hideLoader(host, null);
        if (kind != 2) {
            return;
        }
        ProductBySkuResponse product = (ProductBySkuResponse) ((Response) response).body();
        if (product != null && product.getProductId() != null && !product.getProductId().isEmpty()) {
            host.openProductDetail(product.getProductId());
        } else {
            ToastHelper.make(R.style.mytoast_error, host, "Producto no disponible").show();
        }
    }

    @Override
    public void error(String api, String method, Object response, String error) {
        InputValidator.hideLoader(host, null);
        ToastHelper.make(R.style.mytoast_error, host, "Producto no disponible").show();
    }

    @Override
    public void failure(String api, String method, String error) {
        InputValidator.hideLoader(host, null);
        ToastHelper.make(R.style.mytoast_error, host, error).show();
    }
}

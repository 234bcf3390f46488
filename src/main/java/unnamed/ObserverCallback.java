package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Products.findStore.FindStoreFragment;

import retrofit2.Response;

/**
 * Watches a screen's live data. kind 9: the store finder's stock reply ("getStoreStock", a
 * retrofit Response of CentralInventoryResponse) shows how many units of the chosen size the
 * chosen store has, 0 when the reply has no number, and hides the loader.
 */
public final class ObserverCallback implements Observer {

    public final int kind;
    public final FindStoreFragment fragment;

    public ObserverCallback(int kind, FindStoreFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        if (fragment.binding == null) {
            return;
        }
        Object body = value instanceof Response ? ((Response) value).body() : value;
        Integer quantity = body instanceof CentralInventoryResponse ? ((CentralInventoryResponse) body).getQuantity() : null;
        fragment.binding.productStockNumber.setText(String.valueOf(quantity != null ? quantity : 0));
        fragment.binding.productStockNumber.setVisibility(View.VISIBLE);
        BaseActivity.appState.hideLoader(fragment.getActivity(), fragment.binding.loader);
    }
}

package unnamed;

import java.util.List;

import com.cyvabex.ck.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The replies to the requests the product lists send themselves, told apart by the kind: 6 the
 * bag after one SKU was added (ProductAdapter.addToBag, ProductSliderAdapter2.addSelectedToCart),
 * 5 and 3 the signed-in user's wishlists (ProductAdapter.loadWishlist,
 * ProductSliderAdapter2.fetchStock), whose first one becomes the session's wishlist so the cards
 * mark their favourites.
 */
public final class ProductCartCallback implements Callback {

    public final int kind;
    public final Object adapter;

    public ProductCartCallback(int kind, Object adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onResponse(Call call, Response response) {
        SessionManager session = SessionManager.getInstance();
        switch (this.kind) {
            case 6: {
                hideProgress();
                Cart cart = response.isSuccessful() ? (Cart) response.body() : null;
                if (cart == null) {
                    notAvailable();
                    return;
                }
                // The bag badge reads the count as text.
                session.cart = cart;
                if (cart.getOrderFormId() != null) {
                    session.orderFormId = cart.getOrderFormId();
                }
                session.bagCount = cart.getItems() != null ? cart.getItems().size() + "" : "0";
                // Added from the bag's "Completa tu look": the bag redraws its lines and totals from
                // the new order form, as after any other change of the bag.
                if (activity() instanceof com.cyvabex.app.Main.BagActivity) {
                    ((com.cyvabex.app.Main.BagActivity) activity()).cartViewModel.cart.update(cart);
                }
                InputValidator.showAddedToCart(activity());
                return;
            }
            default: {
                List wishlists = response.isSuccessful() ? (List) response.body() : null;
                if (wishlists == null || wishlists.isEmpty()) {
                    return;
                }
                List<String> before = favouriteIds(session.wishlist);
                session.wishlist = (ProductEvent) wishlists.get(0);
                session.wishlist.update(session.wishlistState);
                // The cards ask again each time they are drawn: they are redrawn only when their
                // favourites changed, or each answer would draw them and ask once more, without end.
                if (!before.equals(favouriteIds(session.wishlist))) {
                    ((androidx.recyclerview.widget.RecyclerView.Adapter) adapter).notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A wishlist that can't be read leaves the hearts as they are.
        if (this.kind == 6) {
            hideProgress();
            notAvailable();
        }
    }

    /** The product ids of a wishlist, in its order (none for a missing one). */
    static List<String> favouriteIds(ProductEvent wishlist) {
        List<String> ids = new java.util.ArrayList<>();
        if (wishlist != null && wishlist.getItems() != null) {
            for (ProductModel item : wishlist.getItems()) {
                ids.add(item == null ? null : item.getProductId());
            }
        }
        return ids;
    }

    private android.app.Activity activity() {
        return adapter instanceof ProductAdapter ? ((ProductAdapter) adapter).activity : ((ProductSliderAdapter2) adapter).activity;
    }

    private void hideProgress() {
        if (adapter instanceof ProductAdapter) {
            InputValidator.hideProgress(((ProductAdapter) adapter).activity, ((ProductAdapter) adapter).loadingBar);
        } else {
            InputValidator.hideProgress(((ProductSliderAdapter2) adapter).activity, ((ProductSliderAdapter2) adapter).progressBar);
        }
    }

    private void notAvailable() {
        ToastHelper.make(R.style.mytoast_success, activity(),
                "La talla que seleccionaste no se encuentra disponbile por el momento.").show();
    }
}

package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.cyvabex.app.Main.BagActivity;
import com.cyvabex.app.Main.ui.favoritos.FavoritosFragment;
import com.cyvabex.app.Main.ui.perfil.AddressesFragment;

/**
 * Swipe-left-to-delete for the app's lists, told apart by a kind.
 * 0: AddressesFragment, deletes the saved address ("deleteAddress"; the screen reloads the list
 * when the reply comes).
 * 1: BagActivity, removes the bag line (its quantity goes to 0, tracked as remove_from_cart).
 * 2: FavoritosFragment, removes the product from the wishlist; the row goes at once and the empty
 * state shows when it was the last one.
 * Rows are not moved by dragging.
 */
public final class SwipeCallback extends ItemTouchHelper.SimpleCallback {

    private final int kind;
    private final Object target;

    public SwipeCallback(int kind, Object target) {
        super(0, ItemTouchHelper.LEFT);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        switch (kind) {
            case 0: {
                AddressesFragment fragment = (AddressesFragment) target;
                AddressRecord address = (AddressRecord) fragment.addresses.get(position);
                // The row comes back until the reloaded list arrives without it.
                fragment.addressAdapter.notifyItemChanged(position);
                SessionManager session = SessionManager.getInstance();
                JsonObject body = new JsonObject();
                body.addProperty("userId", session.user.getUserId());
                body.addProperty("addressId", address.getAddressId() != null ? address.getAddressId() : address.getRecordId());
                ApiCallUtil.enqueue(AppConfig.getInstance().service.deleteAddress(session.apiKey, session.token, "vtex",
                        new JsonRequestBody(body.toString())), "mainAPI", "deleteAddress", fragment);
                break;
            }
            case 1: {
                BagActivity activity = (BagActivity) target;
                activity.trackRemoveFromCart((BagItem) activity.items.get(position), position);
                break;
            }
            case 2: {
                FavoritosFragment fragment = (FavoritosFragment) target;
                ProductModel product = fragment.favorites.remove(position);
                fragment.favoritesAdapter.notifyItemRemoved(position);
                ProductEvent wishlist = SessionManager.getInstance().wishlist;
                if (wishlist != null) {
                    wishlist.removeFavorite(product.getProductId(), fragment);
                    fragment.refreshFavorites(wishlist);
                }
                break;
            }
            default:
                break;
        }
    }
}

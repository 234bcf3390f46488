package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvabex.app.Main.ui.perfil.orders.ReviewProductActivity;
import com.cyvabex.app.Products.findStore.FindStoreFragment;
import com.cyvabex.ck.R;
import com.google.android.gms.maps.model.LatLng;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

/**
 * The store and order lists, one adapter told apart by kind, rows of item_list_row:
 * KIND_STATES the states of "find it in a store" (FindStoreFragment): a tapped state's stores are
 *   looked up;
 * KIND_ORDER_ITEMS the products of an order (OrderDetailFragment): name, quantity and price (in
 *   cents, shown with currencyFormat), marked invoiced when the order is; a tapped product is
 *   opened for review;
 * KIND_PICKUP the pickup points of the checkout (StorePickupFragment): name, address and distance
 *   from the user; the tapped point's position goes to listener.
 * The lists are the callers' own, so they notify the adapter after changing them.
 */
public final class StoreAdapter extends RecyclerView.Adapter<FragmentHolder.RowHolder> {

    public static final int KIND_STATES = 0;
    public static final int KIND_ORDER_ITEMS = 1;
    public static final int KIND_PICKUP = 2;

    public final int kind;
    public List items;
    /** FindStoreFragment (states), the order's fragment (order items), an IndexSelectionListener (pickup). */
    public Object listener;
    public Context context;
    public NumberFormat currencyFormat;
    public Boolean invoiced = Boolean.FALSE;
    public LatLng userLatLng;
    private final DecimalFormat distanceFormat = new DecimalFormat("#.##");

    public StoreAdapter(int kind) {
        this.kind = kind;
    }

    public StoreAdapter(Context context, List pickupPoints, LatLng userLatLng, IndexSelectionListener listener) {
        this.kind = KIND_PICKUP;
        this.context = context;
        this.items = pickupPoints;
        this.userLatLng = userLatLng;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public FragmentHolder.RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FragmentHolder.RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(FragmentHolder.RowHolder holder, int position) {
        Object item = items.get(position);
        switch (kind) {
            case KIND_STATES:
                holder.show(((CatalogoEstadosResponse.ViewState) item).getName(), null, null);
                break;
            case KIND_ORDER_ITEMS: {
                BagItem product = (BagItem) item;
                String price = product.getPrice() == null ? null : currencyFormat.format(product.getPrice() / 100.0);
                String detail = Boolean.TRUE.equals(invoiced) ? price + " \u00b7 Facturado" : price;
                holder.show(product.getName(), "Cantidad: " + product.getQuantity(), detail);
                if (product.getImageUrl() != null) {
                    holder.image.setVisibility(View.VISIBLE);
                    Glide.with(holder.itemView).load(product.getImageUrl()).into(holder.image);
                }
                break;
            }
            case KIND_PICKUP: {
                DeliveryOption option = (DeliveryOption) item;
                PickupStoreInfo point = option.getPickupStoreInfo();
                AddressRecord address = point.getAddress();
                String where = address == null ? null : address.getStreet() + " " + address.getNumber() + ", " + address.getCity();
                Double km = distanceKm(option, address);
                holder.show(point.getName(), where, km == null ? null : distanceFormat.format(km) + " km");
                break;
            }
            default:
                throw new IllegalStateException("No store list of kind " + kind);
        }
        holder.itemView.setOnClickListener(view -> onRowClick(holder.getBindingAdapterPosition()));
    }

    /** The distance the checkout stored on the option, else the one from the user to the point. */
    private Double distanceKm(DeliveryOption option, AddressRecord address) {
        if (option.getDistancia() != null) {
            return option.getDistancia();
        }
        if (userLatLng == null || address == null || address.getGeoCoordinates() == null || address.getGeoCoordinates().size() < 2) {
            return null;
        }
        // The coordinates come as [longitude, latitude].
        float[] meters = new float[1];
        Location.distanceBetween(userLatLng.latitude, userLatLng.longitude,
                ((Number) address.getGeoCoordinates().get(1)).doubleValue(),
                ((Number) address.getGeoCoordinates().get(0)).doubleValue(), meters);
        return meters[0] / 1000.0;
    }

    private void onRowClick(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        switch (kind) {
            case KIND_STATES:
                ((FindStoreFragment) listener).selectStore((CatalogoEstadosResponse.ViewState) items.get(position));
                break;
            case KIND_ORDER_ITEMS: {
                Activity activity = ((Fragment) listener).getActivity();
                if (activity != null) {
                    SessionManager.getInstance().currentProduct = (BagItem) items.get(position);
                    activity.startActivity(new Intent(activity, ReviewProductActivity.class));
                }
                break;
            }
            case KIND_PICKUP:
                ((IndexSelectionListener) listener).onIndexSelected(position);
                break;
            default:
                break;
        }
    }
}

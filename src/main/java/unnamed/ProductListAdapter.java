/*
 * Shows the BagItems of the order held in ContactViewModel.selectedOrder. onAttachedToRecyclerView
 * copies them into items when the list is attached. Each bound row shows the item's name, SKU id
 * and picture, and a tap calls the listener's navigateToContactAction.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvabex.ck.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The product list of the product-return screens: the products of the order the contact is about
 * (the activity's ContactViewModel.selectedOrder, read when the list is attached). Tapping a row
 * runs the listener's action. Kind 0 (the product row) is the only one used.
 */
public final class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.Holder> {

    public final int kind;
    public final ContactActionListener listener;
    /**
     * Filled only in onAttachedToRecyclerView, so the list stays empty until it is attached and
     * does not follow later changes of selectedOrder.
     */
    public final List<BagItem> items = new ArrayList<>();

    public ProductListAdapter(int kind, ContactActionListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        Context context = recyclerView.getContext();
        // The activity-scoped ViewModel can only be reached through a FragmentActivity; with any
        // other context the items stay as they were.
        if (context instanceof FragmentActivity) {
            // Scoped to the activity, so it returns the same ContactViewModel instance that the
            // activity's other users of it get.
            ContactViewModel model = new ViewModelProvider((FragmentActivity) context).get(ContactViewModel.class);
            Order order = model.selectedOrder.getValue();
            // Cleared first so that attaching the adapter again does not duplicate the rows.
            items.clear();
            if (order != null && order.getItems() != null) {
                items.addAll(order.getItems());
            }
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        BagItem item = items.get(position);
        holder.name.setText(item.getName());
        holder.code.setText(item.getSkuId());
        // With no picture, Glide is cleared so a recycled row neither keeps the previous item's
        // image nor finishes its pending load.
        if (item.getImageUrl() != null) {
            Glide.with(holder.image).load(item.getImageUrl()).into(holder.image);
        } else {
            Glide.with(holder.image).clear(holder.image);
            holder.image.setImageDrawable(null);
        }
        // Every row triggers the same action; the tapped item is not passed to the listener.
        holder.itemView.setOnClickListener(view -> listener.navigateToContactAction());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView code;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.product_image);
            name = view.findViewById(R.id.product_name);
            code = view.findViewById(R.id.product_code);
        }
    }
}

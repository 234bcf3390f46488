package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.ck.R;

import java.util.List;

/**
 * The buyer's saved addresses in the delivery step (DeliveryFragment), rows of
 * item_address_checkout: the address's name, its street and number, and its neighbourhood, city
 * and postal code. The row at selectedPosition is marked as the delivery address; a tapped row
 * goes to the callback with its position. The list is the fragment's own, shared by every adapter
 * it makes, so it notifies the adapter after changing it.
 */
public final class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressHolder> {

    public final List items;
    public final Context context;
    public final AddressSelectionCallback callback;
    /** The row shown as chosen, -1 for none. */
    public int selectedPosition = -1;

    public AddressAdapter(List items, Context context, AddressSelectionCallback callback) {
        this.items = items;
        this.context = context;
        this.callback = callback;
    }

    public static final class AddressHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView street;
        public final TextView detail;

        public AddressHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tvAddressName);
            street = itemView.findViewById(R.id.tvAddressStreet);
            detail = itemView.findViewById(R.id.tvAddressDetail);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public AddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_checkout, parent, false));
    }

    @Override
    public void onBindViewHolder(AddressHolder holder, int position) {
        AddressRecord address = (AddressRecord) items.get(position);
        String name = address.getAddressName() != null ? address.getAddressName() : address.getReceiverName();
        holder.name.setText(name == null ? "" : name);
        holder.street.setText(join(address.getStreet(), address.getNumber(), " "));
        holder.detail.setText(join(join(address.getNeighborhood(), address.getCity(), ", "), address.getPostalCode(), ", C.P. "));
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setBackgroundResource(position == selectedPosition
                ? R.drawable.button_white_with_stroke_without_anchor : R.color.backgroundColor);
        holder.itemView.setOnClickListener(view -> {
            int tapped = holder.getBindingAdapterPosition();
            if (tapped != RecyclerView.NO_POSITION && callback != null) {
                callback.onAddressSelected(tapped, (AddressRecord) items.get(tapped));
            }
        });
    }

    /** first and second with the separator between them, leaving out a missing part. */
    private static String join(String first, String second, String separator) {
        boolean hasFirst = first != null && !first.isEmpty();
        boolean hasSecond = second != null && !second.isEmpty();
        if (hasFirst && hasSecond) {
            return first + separator + second;
        }
        return hasFirst ? first : hasSecond ? second : "";
    }
}

package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvabex.ck.R;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The gifts of an order form's gift group (BagItem), rows of item_gift. Two uses: the
 * shipping-details step lists the gifts already chosen (readOnly, no check boxes), and the
 * gift-choosing step (GiftSelectFragment) lets the buyer tick up to maxSelect of them, whose ids
 * are kept in selectedIds. A tick past the limit is refused, and onSelectionChanged runs after
 * every change so the screen can update its button.
 */
public final class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.GiftHolder> {

    public final List items;
    public final Context context;
    public final boolean readOnly;
    public int maxSelect;
    /** The ids (BagItem.getId) of the ticked gifts, in the order they were ticked. */
    public final Set<String> selectedIds = new LinkedHashSet<>();
    public Runnable onSelectionChanged;

    public GiftAdapter(List items, Context context, boolean readOnly, int maxSelect) {
        this.items = items;
        this.context = context;
        this.readOnly = readOnly;
        this.maxSelect = maxSelect;
    }

    public static final class GiftHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;
        public final CheckBox check;

        public GiftHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivGift);
            name = itemView.findViewById(R.id.tvGiftName);
            check = itemView.findViewById(R.id.cbGift);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public GiftHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GiftHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(GiftHolder holder, int position) {
        BagItem gift = (BagItem) items.get(position);
        holder.name.setText(gift.getName());
        if (gift.getImageUrl() != null) {
            Glide.with(holder.itemView).load(gift.getImageUrl()).into(holder.image);
        } else {
            Glide.with(holder.itemView).clear(holder.image);
            holder.image.setImageResource(R.drawable.img_placeholder);
        }
        if (readOnly) {
            holder.check.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.check.setVisibility(View.VISIBLE);
        holder.check.setChecked(selectedIds.contains(gift.getId()));
        // The whole row toggles; the box itself only shows the state.
        holder.check.setClickable(false);
        holder.itemView.setOnClickListener(view -> toggle(gift.getId(), holder.getBindingAdapterPosition()));
    }

    private void toggle(String id, int position) {
        if (selectedIds.contains(id)) {
            selectedIds.remove(id);
        } else if (selectedIds.size() < Math.max(maxSelect, 1)) {
            selectedIds.add(id);
        } else {
            ToastHelper.make(R.style.mytoast_error, context, "Puedes elegir hasta " + maxSelect + " obsequio(s)").show();
            return;
        }
        notifyItemChanged(position);
        if (onSelectionChanged != null) {
            onSelectionChanged.run();
        }
    }
}

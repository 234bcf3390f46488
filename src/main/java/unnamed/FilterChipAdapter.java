package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.ck.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The store finder's tap lists. kind 0: the product's sizes as chips (items are String); kind 1:
 * the stores of the chosen state (items are StoreListItem), each with its distance and, in Estado
 * de México, its city. A tap tells the listener the kind and the item.
 */
public final class FilterChipAdapter extends RecyclerView.Adapter<FilterChipAdapter.ChipHolder> {

    public final int kind;
    public List items = new ArrayList();
    public FilterChipListener listener;

    public FilterChipAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ChipHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = kind == 0 ? R.layout.item_size : R.layout.item_store_row;
        return new ChipHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ChipHolder holder, int position) {
        Object item = items.get(position);
        if (kind == 0) {
            holder.title.setText((String) item);
        } else {
            StoreListItem store = (StoreListItem) item;
            holder.title.setText(store.name);
            String detail = store.distance + " km";
            holder.detail.setText(store.city == null || store.city.isEmpty() ? detail : store.city + " \u00b7 " + detail);
        }
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onChipSelected(kind, item);
            }
        });
    }

    public static final class ChipHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        /** Only the store rows have it. */
        public final TextView detail;

        public ChipHolder(View view) {
            super(view);
            TextView size = view.findViewById(R.id.text_size);
            title = size != null ? size : (TextView) view.findViewById(R.id.store_name);
            detail = view.findViewById(R.id.store_detail);
        }
    }
}

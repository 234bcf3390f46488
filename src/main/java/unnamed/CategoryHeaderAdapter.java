/*
 * Binds a list of Category objects into rows of one title each. A row is styled as selected when
 * its position equals selectedPosition, and taps are forwarded to listener. The list is held, not
 * copied, so changes to it show only after the adapter is notified. The bold and colour style is
 * fixed at bind time, so after moving selectedPosition both the old and the new row must be
 * rebound.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.ck.R;

import java.util.List;

/**
 * The search tab's header carousel: one title per top category (Category), the selected one drawn
 * bold in the highlight colour. A tap tells the listener the position.
 */
public final class CategoryHeaderAdapter extends RecyclerView.Adapter<CategoryHeaderAdapter.HeaderHolder> {

    public final Context context;
    public final List items;
    /**
     * Null until the host sets it; while it is null, taps on headers are ignored.
     */
    public CategoryHeaderListener listener;
    /** The highlighted row. SearchFragment.advanceCarousel moves it and redraws both rows. */
    public int selectedPosition = 0;

    public CategoryHeaderAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final HeaderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_header, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    public final void onBindViewHolder(HeaderHolder holder, int position) {
        Category category = (Category) items.get(position);
        holder.title.setText(category.getTitle());
        // For example, with selectedPosition 2, row 2 is bound bold in the selected colour and
        // every other row is bound normal in the plain text colour.
        boolean selected = position == selectedPosition;
        holder.title.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        holder.title.setTextColor(ContextCompat.getColor(context, selected ? R.color.search_header_selected : R.color.search_header_text));
        holder.itemView.setSelected(selected);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens, not when the row was bound, so a row that
            // has moved since binding reports where it is now. A tap during a layout change
            // (NO_POSITION) is dropped.
            int at = holder.getBindingAdapterPosition();
            if (at != RecyclerView.NO_POSITION && listener != null) {
                listener.onCategorySelected(at);
            }
        });
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class HeaderHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public HeaderHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.header_title);
        }
    }
}

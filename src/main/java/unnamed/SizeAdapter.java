/*
 * Shows one chip per entry of sizes, drawing each from two lookups: whether its label is in
 * availableSizes and whether it equals selectedSize. Both setters redraw every row, so the screen
 * that owns the adapter drives what is marked. A tap reports the size and its availability as
 * captured at the last bind.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.ck.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The size chips of a product: every size of sizes, the selected one filled, the ones missing
 * from availableSizes greyed and struck through. A tap tells the listener the size and whether it
 * is available; the chip is only marked once the listener's screen calls setSelectedSize.
 */
public final class SizeAdapter extends RecyclerView.Adapter<SizeAdapter.SizeHolder> {

    public final List sizes;
    public List availableSizes;
    public final Context context;
    public final SizeSelectionListener listener;
    public String selectedSize;

    public SizeAdapter(List sizes, List availableSizes, Context context, SizeSelectionListener listener) {
        this.sizes = sizes;
        // A null list becomes empty, so contains() in binding never fails and every chip shows as
        // unavailable.
        this.availableSizes = availableSizes != null ? availableSizes : new ArrayList();
        this.context = context;
        this.listener = listener;
    }

    public final void setSelectedSize(String size) {
        this.selectedSize = size;
        notifyDataSetChanged();
    }

    public final void setAvailableSizes(List sizes) {
        this.availableSizes = sizes != null ? sizes : new ArrayList();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return sizes.size();
    }

    @Override
    public SizeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SizeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_size, parent, false));
    }

    @Override
    public void onBindViewHolder(SizeHolder holder, int position) {
        String size = (String) sizes.get(position);
        boolean available = availableSizes.contains(size);
        boolean selected = size.equals(selectedSize);
        holder.sizeText.setText(size);
        holder.sizeText.setSelected(selected);
        holder.sizeText.setEnabled(available);
        // Selection wins over availability for the colour: a selected size that is out of stock
        // gets white text yet stays disabled and struck through.
        holder.sizeText.setTextColor(context.getColor(selected ? R.color.white
                : available ? R.color.textLabelColor : R.color.sizeUnavailable));
        int flags = holder.sizeText.getPaintFlags();
        // The strike flag is set or cleared on the existing flags, not left as is, because a
        // recycled holder keeps the paint flags of the size it showed before.
        holder.sizeText.setPaintFlags(available ? flags & ~Paint.STRIKE_THRU_TEXT_FLAG : flags | Paint.STRIKE_THRU_TEXT_FLAG);
        // The click is on itemView, while setEnabled above only affects the text, so taps on
        // unavailable chips still reach the listener, with available false.
        holder.itemView.setOnClickListener(view -> listener.onSizeSelected(available, size));
    }

    public static final class SizeHolder extends RecyclerView.ViewHolder {
        public final TextView sizeText;

        public SizeHolder(View view) {
            super(view);
            sizeText = view.findViewById(R.id.text_size);
        }
    }
}

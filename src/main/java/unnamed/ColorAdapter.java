/*
 * Shows colour swatches in a RecyclerView and reports taps by position. Each bound row picks how
 * to draw its colour from the item's value and name, shows its indicator from the item's selected
 * flag, and gets a click listener built with the row index and this adapter. select() rewrites the
 * flags and redraws without calling the listener, while onItemClick calls the listener only for a
 * position below the list size.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvabex.ck.R;

import java.util.ArrayList;
import java.util.List;

public final class ColorAdapter extends RecyclerView.Adapter {
    public final List colorItems;
    public final Context context;
    public final ColorSelectionListener listener;
    public final boolean useDetailLayout;

    /**
     * Uses the item_color_watchs layout; the four-argument constructor with true switches to
     * item_color_watchs_pdp.
     */
    public ColorAdapter(ArrayList colorItems, Context context,
                 ColorSelectionListener listener) {
        this(colorItems, context, listener, false);
    }

    public final void onItemClick(final int position) {
        // A null list or a position at or past the end is ignored; a negative position is not
        // checked here and still reaches the listener.
        if (this.colorItems != null && this.colorItems.size() > position) {
            this.listener.onColorSelected(position);
        }
    }

    /**
     * Marks the colour at position as the chosen one (and no other) and redraws the list; the
     * listener is not told.
     */
    public final void select(int position) {
        for (int i = 0; i < colorItems.size(); i++) {
            ((ColorCatalog.Color) colorItems.get(i)).selected = i == position;
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.colorItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        colorViewHolder.colorItem = (ColorCatalog.Color) this.colorItems.get(i);
        ImageView colorCircleView = colorViewHolder.colorView;
        // Rebuilt on every bind with five colour stops running left to right, though only one
        // branch below draws it.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{Color.parseColor("#FF00FF"), Color.parseColor("#00FFFF"), Color.parseColor("#00FF00"),
                        Color.parseColor("#FFFF00"), Color.parseColor("#FF0000")});
        // Branches are tried in order and only the first match draws: a value starting with #
        // fills the swatch, and a value containing http is loaded by Glide into the circle view.
        if (colorViewHolder.colorItem.getValue().startsWith("#")) {
            try {
                colorViewHolder.colorSwatch.setBackgroundColor(Color.parseColor(colorViewHolder.colorItem.getValue()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (colorViewHolder.colorItem.getValue().contains("http")) {
            Glide.with(this.context).load(colorViewHolder.colorItem.getValue()).centerCrop().into(colorCircleView);
        } else if (colorViewHolder.colorItem.type.equals("url") && colorViewHolder.colorItem.getValue().contains("https")
                && colorViewHolder.colorItem.getName().equalsIgnoreCase("Tornasol")) {
            gradientDrawable.setCornerRadius(12.0f);
            colorCircleView.setBackground(gradientDrawable);
        } else if (colorViewHolder.colorItem.getValue().isEmpty()
                        && colorViewHolder.colorItem.getName().equalsIgnoreCase("Multicolor")
                || colorViewHolder.colorItem.getName().equalsIgnoreCase("Floral")) {
            Glide.with(this.context).load(R.drawable.multicolor3).centerCrop().into(colorCircleView);
        }
        View v = colorViewHolder.selectedIndicator;
        Boolean visible = colorViewHolder.colorItem.selected;
        // A missing flag is written back as false, so later reads of this item see false instead
        // of null.
        if (visible == null) {
            visible = Boolean.FALSE;
            colorViewHolder.colorItem.selected = Boolean.FALSE;
        }
        // 0 and 4 are View.VISIBLE and View.INVISIBLE, so a hidden indicator still keeps its space
        // in the row.
        v.setVisibility(visible.booleanValue() ? 0 : 4);
        // The listener receives the index i as it was when this row was bound.
        colorViewHolder.itemView.setOnClickListener(new ColorItemClickListener(i, 1, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ColorViewHolder(
                LayoutInflater.from(viewGroup.getContext()).inflate(this.useDetailLayout ? R.layout.item_color_watchs_pdp : R.layout.item_color_watchs, viewGroup, false));
    }

    public ColorAdapter(ArrayList colorItems, Context context,
                 ColorSelectionListener listener, boolean useDetailLayout) {
        this.colorItems = colorItems;
        this.context = context;
        this.listener = listener;
        this.useDetailLayout = useDetailLayout;
    }
}

package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.ck.R;

/**
 * One colour swatch row of a ColorAdapter (item_color_watchs / item_color_watchs_pdp): the
 * circle that shows the colour (a flat colour as its background, a picture drawn into it) and the
 * mark under the chosen one. colorItem is the catalog colour bound last.
 */
public final class ColorViewHolder extends RecyclerView.ViewHolder {

    public ColorCatalog.Color colorItem;
    public final ImageView colorView;
    public final View colorSwatch;
    public final View selectedIndicator;

    public ColorViewHolder(View view) {
        super(view);
        colorView = view.findViewById(R.id.color_circle);
        colorSwatch = colorView;
        selectedIndicator = view.findViewById(R.id.color_selected);
    }
}

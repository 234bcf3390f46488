package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.ck.R;

/**
 * One colour of a colour choice list (RecyclerAdapter, colours): a check box, the colour's name
 * and its swatch, drawn either as a plain colour (swatchView) or as a picture (imageView).
 */
public final class ColorHolder extends RecyclerView.ViewHolder {

    public ColorCatalog.Color colorOption;
    public final CheckBox checkBox;
    public final TextView nameView;
    public final View swatchView;
    public final ImageView imageView;

    public ColorHolder(View view) {
        super(view);
        this.checkBox = (CheckBox) view.findViewById(R.id.color_check);
        this.nameView = (TextView) view.findViewById(R.id.color_name);
        this.swatchView = view.findViewById(R.id.color_swatch);
        this.imageView = (ImageView) view.findViewById(R.id.color_image);
    }
}

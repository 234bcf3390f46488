package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.ck.R;

/**
 * Looks up each child view once per holder, so binding does not search the layout again. A missing
 * id leaves its field null.
 */
public final class ProductViewHolder extends RecyclerView.ViewHolder {

    public final TextView descText;
    public final ImageView imageView;
    public final View itemView;
    public final TextView nameText;
    public final TextView opinionText;
    public final TextView priceText;
    public final TextView refText;

    public ProductViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.nameText = (TextView) itemView.findViewById(R.id.txtName);
        this.refText = (TextView) itemView.findViewById(R.id.txtRef);
        this.priceText = (TextView) itemView.findViewById(R.id.txtPrice);
        this.opinionText = (TextView) itemView.findViewById(R.id.txtOpinion);
        this.imageView = (ImageView) itemView.findViewById(R.id.imgDetail);
        this.descText = (TextView) itemView.findViewById(R.id.txtDesc);
    }
}

package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.ck.R;

/**
 * The small product card (fragment_product_style_mini) of the search results' dense layout: a
 * picture, the favourite mark and a bag button.
 */
public final class MiniProductViewHolder extends RecyclerView.ViewHolder {

    public ProductModel product;
    public final View container;
    public final ImageView productImage;
    public final View favoriteButton;
    public final View addToBagButton;

    public MiniProductViewHolder(View view) {
        super(view);
        this.container = view;
        this.productImage = (ImageView) view.findViewById(R.id.product_image);
        this.favoriteButton = view.findViewById(R.id.button_favorite);
        this.addToBagButton = view.findViewById(R.id.button_add_to_bag);
    }
}

/*
 * Binds a list of ProductImage to thumbnail rows. onCreateViewHolder inflates item_product_thumb,
 * ThumbHolder looks up its image view once, and onBindViewHolder loads that position's URL with
 * Glide.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvabex.ck.R;

import java.util.List;

/**
 * The store finder's strip of the product's pictures, one thumbnail each.
 */
public final class ProductImagesAdapter extends RecyclerView.Adapter<ProductImagesAdapter.ThumbHolder> {

    public final Context context;
    public final List<ProductImage> images;

    public ProductImagesAdapter(Context context, List<ProductImage> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getItemCount() {
        // Counts the list passed to the constructor, which is kept as it is, so any change to that
        // list needs a notify call.
        return images.size();
    }

    @Override
    public ThumbHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThumbHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_thumb, parent, false));
    }

    @Override
    public void onBindViewHolder(ThumbHolder holder, int position) {
        // White shows until the picture loads; centerCrop fills the thumbnail and cuts off
        // whatever overflows it.
        Glide.with(context).load(images.get(position).getUrl()).placeholder(R.color.white).centerCrop().into(holder.image);
    }

    public static final class ThumbHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ThumbHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
        }
    }
}

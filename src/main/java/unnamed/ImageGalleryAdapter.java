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
 * The pages of a product's pictures (ProductImage). On the product screen (fullScreen false) each
 * picture fills its page and a tap tells the ImageClickListener, which opens the gallery; in the
 * gallery (fullScreen true) the whole picture shows and each page shown is told to the
 * ItemPositionListener. kind 4 is the product picture page; it is the only kind in use.
 */
public final class ImageGalleryAdapter extends RecyclerView.Adapter<ImageGalleryAdapter.ImageHolder> {

    public final List images;
    public final Context context;
    /** An ImageClickListener, an ItemPositionListener, or both. */
    public final Object listener;
    public final Boolean fullScreen;
    public final int kind;

    public ImageGalleryAdapter(List images, Context context, Object listener, Boolean fullScreen, int kind) {
        this.images = images;
        this.context = context;
        this.listener = listener;
        this.fullScreen = fullScreen;
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        ProductImage image = (ProductImage) images.get(position);
        boolean whole = fullScreen != null && fullScreen;
        holder.image.setScaleType(whole ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(image.getUrl()).placeholder(R.color.white).into(holder.image);
        if (listener instanceof ImageClickListener && !whole) {
            holder.itemView.setOnClickListener(view -> ((ImageClickListener) listener).onImageClick(holder.getBindingAdapterPosition()));
        }
        if (listener instanceof ItemPositionListener) {
            ((ItemPositionListener) listener).onItemPosition(position);
        }
    }

    public static final class ImageHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ImageHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
        }
    }
}

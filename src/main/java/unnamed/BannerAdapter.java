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
 * The image list of the home's banner blocks (the grid banner, the category slider and the
 * expandable banner): one image per banner item. A tap hands the item to the banner loader
 * (ClickHandler kind 3), which opens what the item links to; without a loader a tap does nothing.
 * The kind is the caller's (0) and picks no other layout.
 */
public final class BannerAdapter extends RecyclerView.Adapter<ImageViewHolder> {

    public final List<BannerItem> items;
    public final Context context;
    public final BannerLoader loader;
    public final int kind;

    public BannerAdapter(List<BannerItem> items, Context context, BannerLoader loader, int kind) {
        this.items = items;
        this.context = context;
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_image, parent, false);
        ImageViewHolder holder = new ImageViewHolder(view);
        holder.imageView = (ImageView) view.findViewById(R.id.banner_item_image);
        return holder;
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        BannerItem item = items.get(position);
        holder.item = item;
        String url = item.getImageUrl();
        if (url != null && !url.isEmpty()) {
            Glide.with(context).load(url).centerCrop().into(holder.imageView);
        } else {
            Glide.with(context).clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(new ClickHandler(3, this, holder));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}

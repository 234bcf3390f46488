package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.ck.R;

import java.util.List;

/**
 * The styled cluster badges of a product card (ProductCluster with a style that is neither a
 * frame nor a text label): one chip each, with the style's text (or the cluster's name) on the
 * style's hex colour. An image style or an unreadable colour leaves the chip black.
 */
public final class ClusterTagAdapter extends RecyclerView.Adapter<ClusterTagAdapter.TagHolder> {

    public final List clusters;

    public ClusterTagAdapter(List clusters) {
        this.clusters = clusters;
    }

    @Override
    public int getItemCount() {
        return clusters.size();
    }

    @Override
    public TagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TagHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cluster_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(TagHolder holder, int position) {
        ProductCluster cluster = (ProductCluster) clusters.get(position);
        ProductCluster.Style style = cluster.getStyle();
        String text = style != null && style.getText() != null ? style.getText() : cluster.getName();
        holder.text.setText(text);
        int color = Color.BLACK;
        if (style != null && "hex".equals(style.getFormat()) && style.getValue() != null) {
            try {
                color = Color.parseColor(style.getValue());
            } catch (IllegalArgumentException ignored) {
            }
        }
        GradientDrawable chip = new GradientDrawable();
        chip.setCornerRadius(8f);
        chip.setColor(color);
        holder.text.setBackground(chip);
        holder.text.setTextColor(Color.WHITE);
    }

    public static final class TagHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public TagHolder(View view) {
            super(view);
            this.text = (TextView) view.findViewById(R.id.tag_text);
        }
    }
}

package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * A size picked in a favourite's size list: the holder remembers its position and the adapter
 * the size, which the bag button then adds.
 */
public final class SizeClickListener implements AdapterView.OnItemClickListener {

    public final FavoriteViewHolder holder;
    public final List<String> sizes;

    public SizeClickListener(FavoriteViewHolder holder, List<String> sizes) {
        this.holder = holder;
        this.sizes = sizes;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        holder.selectedPosition = position;
        holder.adapter.selectedSize = sizes.get(position);
    }
}

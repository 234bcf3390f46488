package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told by a list's layout pass how each item moved, so the item animator can animate an item that
 * appeared or moved between its old and new positions.
 */
public interface AnimationProcessCallback {

    void animateAdd(RecyclerView.ViewHolder holder, ItemPosition preInfo, ItemPosition postInfo);

    void animateMove(RecyclerView.ViewHolder holder, ItemPosition preInfo, ItemPosition postInfo);
}

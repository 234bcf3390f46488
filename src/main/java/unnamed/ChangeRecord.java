package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One item change waiting for its animation (ItemChangeAnimator, ActionRunnable kind 3): the holder
 * that showed the item before and the one that shows it now (either may be null), and where the
 * old view stood and where it goes.
 */
public final class ChangeRecord {

    public RecyclerView.ViewHolder oldHolder;
    public RecyclerView.ViewHolder newHolder;
    public int fromX;
    public int fromY;
    public int toX;
    public int toY;

    public ChangeRecord(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        this.oldHolder = oldHolder;
        this.newHolder = newHolder;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }
}

/*
 * A mutable holder that pairs a RecyclerView ViewHolder with four edge coordinates.
 */
package unnamed;

public final class ViewBounds {
    public androidx.recyclerview.widget.RecyclerView.ViewHolder helper;
    public int left;
    public int top;
    public int right;
    public int bottom;
}

/*
 * Empty interface bounded by ItemModel over a possibly nullable RecyclerView.ViewHolder.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

interface FlowItemHolder<Item : ItemModel<out RecyclerView.ViewHolder?>> {
}

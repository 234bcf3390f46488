package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * A container (adapter) of ItemModel items; NestedTypeHolder is bounded on it.
 */
interface ItemContainer<Item : ItemModel<out RecyclerView.ViewHolder>> {
}

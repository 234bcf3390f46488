/*
 * Empty covariant interface over an ItemContainer of ItemModels over any ViewHolder.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

interface NestedTypeHolder<out T : ItemContainer<out ItemModel<out RecyclerView.ViewHolder>>> {
}

/*
 * Empty interface bounded by ItemModel over any RecyclerView.ViewHolder subtype.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

interface AdapterItemHolder<Item : ItemModel<out RecyclerView.ViewHolder>> {

}

/*
 * Empty interface parameterised by an ItemModel over any RecyclerView.ViewHolder subtype.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

interface ItemType<Item : ItemModel<out RecyclerView.ViewHolder>> {

}

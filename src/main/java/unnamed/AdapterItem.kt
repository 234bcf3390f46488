/*
 * Empty interface; its type parameter must be an ItemModel over any RecyclerView.ViewHolder
 * subtype.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

interface AdapterItem<Item : ItemModel<out RecyclerView.ViewHolder>> {

}

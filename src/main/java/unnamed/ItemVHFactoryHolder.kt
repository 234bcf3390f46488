/*
 * Empty interface whose parameter is a ViewHolderType over any RecyclerView.ViewHolder.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

interface ItemVHFactoryHolder<ItemVHFactory : ViewHolderType<out RecyclerView.ViewHolder>> {

}

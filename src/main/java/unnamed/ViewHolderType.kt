/*
 * Empty interface whose type parameter is a RecyclerView.ViewHolder subtype.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

interface ViewHolderType<VH : RecyclerView.ViewHolder> {
}

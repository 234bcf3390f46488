package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * An item of a typed RecyclerView adapter, shown by a VH holder. Declares no members here; the
 * adapter-library type tags (AdapterItem, ItemType, FlowItemHolder...) are bounded on it. VH may be
 * nullable, as FlowItemHolder asks.
 */
interface ItemModel<VH : RecyclerView.ViewHolder?> {
}

package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the find-in-store sheet's size list; storeItem is the size it shows (ClickHandler's
 * case 18).
 */
public final class StoreItemHolder extends RecyclerView.ViewHolder {

    public StoreResult storeItem;

    public StoreItemHolder(View itemView) {
        super(itemView);
    }
}

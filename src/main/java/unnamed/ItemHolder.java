package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the saved addresses list; tapping it (ClickHandler's case 0) makes address the
 * repository's selection.
 */
public final class ItemHolder extends RecyclerView.ViewHolder {

    public AddressRecord address;

    public ItemHolder(View itemView) {
        super(itemView);
    }
}

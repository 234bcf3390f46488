package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A product row whose heart adds or removes the product by id (ClickDispatcher2's kind 12).
 */
public final class ListenerHolder extends RecyclerView.ViewHolder {

    public String id;

    public ListenerHolder(View itemView) {
        super(itemView);
    }
}

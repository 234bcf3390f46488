/*
 * RecyclerView view holder that only keeps a title view, a container layout and a title string;
 * the constructor sets none of them.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public ConstraintLayout container;
    public String title;

    public CardViewHolder(View view) {
        super(view);
    }
}

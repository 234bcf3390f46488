package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Main.ui.comprar.ComprarFragment;

/**
 * Shows the shop tab's arrows only where the carousel can go: the left one once the first card
 * is no longer fully shown, the right one until the last card is.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {

    public final ComprarFragment fragment;
    public final LinearLayoutManager layout;

    public ScrollListener(ComprarFragment fragment, LinearLayoutManager layout) {
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int last = fragment.adapter.getItemCount() - 1;
        fragment.btnLeft.setVisibility(layout.findFirstCompletelyVisibleItemPosition() > 0 ? View.VISIBLE : View.INVISIBLE);
        fragment.btnRight.setVisibility(layout.findLastCompletelyVisibleItemPosition() < last ? View.VISIBLE : View.INVISIBLE);
    }
}

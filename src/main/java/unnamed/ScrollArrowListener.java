package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyvabex.app.Main.ui.comprar.ComprarFragment;

/**
 * The arrows beside the shop tab's category carousel: 0 (left) scrolls to the card before the
 * first fully shown one, 1 (right) to the card after the last fully shown one.
 */
public final class ScrollArrowListener implements View.OnClickListener {

    public final ComprarFragment fragment;
    public final LinearLayoutManager layout;
    public final int direction;

    public ScrollArrowListener(ComprarFragment fragment, LinearLayoutManager layout, int direction) {
        this.fragment = fragment;
        this.layout = layout;
        this.direction = direction;
    }

    @Override
    public final void onClick(View view) {
        int count = fragment.adapter.getItemCount();
        if (count == 0) {
            return;
        }
        int target;
        if (direction == 0) {
            target = Math.max(layout.findFirstCompletelyVisibleItemPosition() - 1, 0);
        } else {
            target = Math.min(layout.findLastCompletelyVisibleItemPosition() + 1, count - 1);
        }
        fragment.categoryList.smoothScrollToPosition(target);
    }
}

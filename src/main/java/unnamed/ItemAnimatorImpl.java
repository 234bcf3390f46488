package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The list's item animator (the library's default one) with the queues that MultiPurposeHolder
 * fills: items to fade in and items whose move has no motion left. resetAnimation stops what runs
 * on the item's view and puts it back to its resting look.
 */
public class ItemAnimatorImpl extends DefaultItemAnimator {

    public final ArrayList<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> pendingMoves = new ArrayList<>();

    public void resetAnimation(RecyclerView.ViewHolder holder) {
        holder.itemView.animate().cancel();
        holder.itemView.setTranslationX(0f);
        holder.itemView.setTranslationY(0f);
        holder.itemView.setAlpha(1f);
        endAnimation(holder);
    }

    @Override
    public void runPendingAnimations() {
        for (RecyclerView.ViewHolder holder : pendingAdditions) {
            animateAdd(holder);
        }
        pendingAdditions.clear();
        // Queued moves have no motion left: the view already stands at its final place.
        for (RecyclerView.ViewHolder holder : pendingMoves) {
            dispatchMoveFinished(holder);
        }
        pendingMoves.clear();
        super.runPendingAnimations();
    }
}

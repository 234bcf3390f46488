package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The change animations of a list's item animator, as ActionRunnable kind 3 runs them: the batches
 * of ChangeRecords still to animate, the holders whose change animation runs, and its duration.
 * owner is the list's item animator, which hears when each holder's animation starts and ends.
 */
public final class ItemChangeAnimator {

    public final RecyclerView.ItemAnimator owner;
    public final ArrayList pendingChangeLists = new ArrayList();
    public final ArrayList runningChangeAnimations = new ArrayList();
    public final long changeDuration;

    public ItemChangeAnimator(RecyclerView.ItemAnimator owner) {
        this.owner = owner;
        this.changeDuration = owner.getChangeDuration();
    }
}

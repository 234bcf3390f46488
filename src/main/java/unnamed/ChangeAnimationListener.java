package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Follows one side of a change animation (ActionRunnable kind 3): side 0 the old view, 1 the new
 * one. When it ends the view is put back to rest (no offset, full opacity), the holder leaves the
 * running list and the item animator is told it is done.
 */
public final class ChangeAnimationListener extends AnimatorListenerAdapter {

    public final ItemChangeAnimator animator;
    public final ChangeRecord change;
    public final ViewPropertyAnimator animation;
    public final View view;
    public final int side;

    public ChangeAnimationListener(ItemChangeAnimator animator, ChangeRecord change, ViewPropertyAnimator animation, View view, int side) {
        this.animator = animator;
        this.change = change;
        this.animation = animation;
        this.view = view;
        this.side = side;
    }

    private RecyclerView.ViewHolder holder() {
        return side == 0 ? change.oldHolder : change.newHolder;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.animator.owner.dispatchAnimationStarted(holder());
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        animation.setListener(null);
        view.setAlpha(1.0f);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        RecyclerView.ViewHolder holder = holder();
        this.animator.runningChangeAnimations.remove(holder);
        this.animator.owner.dispatchAnimationFinished(holder);
    }
}

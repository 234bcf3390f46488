package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;

/**
 * Slides the video controls' extra buttons in (showAnimator, the "more" button) and out
 * (hideAnimator, the back button); cancelAnimations stops both so a new one starts clean.
 */
public final class OverflowAnimator {

    public final Animator showAnimator;
    public final Animator hideAnimator;

    public OverflowAnimator(Animator showAnimator, Animator hideAnimator) {
        this.showAnimator = showAnimator != null ? showAnimator : new AnimatorSet();
        this.hideAnimator = hideAnimator != null ? hideAnimator : new AnimatorSet();
    }

    public void cancelAnimations() {
        showAnimator.cancel();
        hideAnimator.cancel();
    }
}

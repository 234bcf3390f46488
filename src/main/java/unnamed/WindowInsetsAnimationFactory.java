/*
 * Static helpers that build platform WindowInsetsAnimation objects and their bounds by passing the
 * arguments straight to the constructors.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class WindowInsetsAnimationFactory {
    /**
     * lowerBound and upperBound are the smallest and largest insets the animation will reach.
     */
    public static WindowInsetsAnimation.Bounds newBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    /**
     * The body is empty, so calling this has no effect.
     */
    public static void noOp() {
    }

    public static WindowInsetsAnimation newAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        // typeMask selects which WindowInsets types the animation covers, and durationMillis is
        // its length in milliseconds.
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }
}

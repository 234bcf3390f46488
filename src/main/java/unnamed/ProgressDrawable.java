package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * The screens' loading animation, set as the indeterminate drawable of their progress bars
 * (new ProgressDrawable(2)). Style 2, the only one the screens use, is three dots side by side that
 * grow and shrink one after the other. The ProgressBar starts and stops it, as it does any
 * Animatable indeterminate drawable, while it is shown.
 */
public final class ProgressDrawable extends Drawable implements Animatable {

    public static final int THREE_BOUNCE = 2;
    private static final int DOTS = 3;
    private static final long CYCLE_MS = 1400;
    /** Each dot starts this share of the cycle after the one before it. */
    private static final float STEP = 0.16f;

    public final int style;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

    public ProgressDrawable(int style) {
        if (style != THREE_BOUNCE) {
            throw new IllegalArgumentException("Unknown progress style " + style);
        }
        this.style = style;
        paint.setColor(0xFF000000);
        animator.setDuration(CYCLE_MS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> invalidateSelf());
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty()) {
            return;
        }
        float cell = bounds.width() / (float) DOTS;
        float maxRadius = Math.min(cell, bounds.height()) / 2f;
        float phase = (Float) animator.getAnimatedValue();
        for (int i = 0; i < DOTS; i++) {
            // 0 -> 1 -> 0 over the first 80% of each dot's shifted cycle, then it rests at 0.
            float t = (phase - i * STEP + 1f) % 1f;
            float scale = t < 0.8f ? 1f - Math.abs(t / 0.4f - 1f) : 0f;
            canvas.drawCircle(bounds.left + cell * (i + 0.5f), bounds.exactCenterY(), maxRadius * scale, paint);
        }
    }

    @Override
    public void start() {
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return 120;
    }

    @Override
    public int getIntrinsicHeight() {
        return 40;
    }
}

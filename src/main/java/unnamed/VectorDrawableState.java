/*
 * Passes each drawing call to the wrapped vector drawable when one is set; with none set, drawing
 * and the setters do nothing and the size queries answer -1.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;

/**
 * The VectorDrawableWrapper that WrapperConstantState creates: draws, sizes and tints through the
 * wrapped VectorDrawable.
 */
public final class VectorDrawableState extends VectorDrawableWrapper {

    @Override
    public final void draw(Canvas canvas) {
        if (this.vectorDrawable != null) {
            this.vectorDrawable.draw(canvas);
        }
    }

    @Override
    protected final void onBoundsChange(Rect bounds) {
        // The wrapped drawable draws within its own bounds, so the wrapper's new bounds are copied
        // onto it before the next draw.
        if (this.vectorDrawable != null) {
            this.vectorDrawable.setBounds(bounds);
        }
    }

    @Override
    public final int getIntrinsicWidth() {
        // -1 is the Drawable value for having no intrinsic size.
        return this.vectorDrawable != null ? this.vectorDrawable.getIntrinsicWidth() : -1;
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.vectorDrawable != null ? this.vectorDrawable.getIntrinsicHeight() : -1;
    }

    @Override
    public final void setAlpha(int alpha) {
        if (this.vectorDrawable != null) {
            this.vectorDrawable.setAlpha(alpha);
        }
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        if (this.vectorDrawable != null) {
            this.vectorDrawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public final int getOpacity() {
        // Always translucent, whatever the wrapped vector or alpha, so its area is never treated
        // as opaque.
        return PixelFormat.TRANSLUCENT;
    }
}

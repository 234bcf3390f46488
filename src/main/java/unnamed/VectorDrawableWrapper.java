package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

/**
 * A drawable in front of a platform VectorDrawable (WrapperConstantState hands these out instead of
 * the bare VectorDrawable).
 */
public abstract class VectorDrawableWrapper extends Drawable {
    public VectorDrawable vectorDrawable;
}

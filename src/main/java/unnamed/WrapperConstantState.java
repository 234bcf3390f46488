/*
 * A drawable constant state that forwards theme and configuration queries to a wrapped state. For
 * each newDrawable variant, it asks the wrapped state for a drawable, casts it to VectorDrawable
 * and stores it in a new VectorDrawableState.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class WrapperConstantState extends Drawable.ConstantState
{
    public WrapperConstantState(Drawable.ConstantState delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public final boolean canApplyTheme()
    {
        return delegate.canApplyTheme();
    }

    @Override
    public int getChangingConfigurations()
    {
        return delegate.getChangingConfigurations();
    }

    @Override
    public final Drawable newDrawable()
    {
        VectorDrawableWrapper vectorDrawableWrapper = new VectorDrawableState();
        // If the delegate produces a drawable that is not a VectorDrawable, the cast throws
        // ClassCastException.
        vectorDrawableWrapper.vectorDrawable = (VectorDrawable) delegate.newDrawable();
        return vectorDrawableWrapper;
    }

    @Override
    public final Drawable newDrawable(Resources resources)
    {
        VectorDrawableWrapper vectorDrawableWrapper = new VectorDrawableState();
        vectorDrawableWrapper.vectorDrawable = (VectorDrawable) delegate.newDrawable(resources);
        return vectorDrawableWrapper;
    }

    @Override
    public final Drawable newDrawable(Resources resources, Resources.Theme theme)
    {
        VectorDrawableWrapper vectorDrawableWrapper = new VectorDrawableState();
        vectorDrawableWrapper.vectorDrawable = (VectorDrawable) delegate.newDrawable(resources, theme);
        return vectorDrawableWrapper;
    }

    /**
     * Must be non-null, since every method dereferences it.
     */
    public final Drawable.ConstantState delegate;
}

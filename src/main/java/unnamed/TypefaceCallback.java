/*
 * Receives an asynchronously loaded font and applies it to a TextView held only weakly. It first
 * builds a weighted or italic variant when a style was given, and skips the view entirely if the
 * load is no longer pending.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;
import androidx.core.content.res.ResourcesCompat;

import java.lang.ref.WeakReference;

public final class TypefaceCallback extends ResourcesCompat.FontCallback {
    public final int flags;
    public final int style;
    public final TextAppearanceHelper textView;
    /**
     * A weak reference, so a font load that is still running does not keep a destroyed view alive.
     */
    public final WeakReference viewRef;

    public TypefaceCallback(TextAppearanceHelper helper, int i, int i2, WeakReference weakReference) {
        this.textView = helper;
        this.style = i;
        this.flags = i2;
        this.viewRef = weakReference;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        if (this.style != -1) {
            // style is used as a weight and bit 2 of flags as italic, so style 700 with flags 2
            // gives a weight-700 italic face. A style of -1 keeps the font unchanged.
            typeface = Typeface.create(typeface, this.style, (this.flags & 2) != 0);
        }
        TextAppearanceHelper helper = this.textView;
        if (helper.asyncFontPending) {
            helper.fontTypeface = typeface;
            TextView textView = (TextView) this.viewRef.get();
            if (textView != null) {
                boolean zIsAttachedToWindow = textView.isAttachedToWindow();
                int i = helper.fontStyle;
                // An attached view gets the typeface through a task posted to its message queue. A
                // detached view is set directly.
                if (zIsAttachedToWindow) {
                    textView.post(new ApplyTypefaceTask(textView, typeface, i));
                } else {
                    textView.setTypeface(typeface, i);
                }
            }
        }
    }
}

package unnamed;

import android.graphics.Typeface;

/**
 * A text view's font state while a font loads: whether it still waits for the font, the font it
 * got, and the style to apply with it (TypefaceCallback fills it in).
 */
public final class TextAppearanceHelper {
    public boolean asyncFontPending;
    public Typeface fontTypeface;
    public int fontStyle;
}

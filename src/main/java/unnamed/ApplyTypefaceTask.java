package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Sets a loaded typeface on a text view from the view's own thread (posted by TypefaceCallback).
 */
public final class ApplyTypefaceTask implements Runnable {
    public final TextView textView;
    public final Typeface typeface;
    public final int style;

    public ApplyTypefaceTask(TextView textView, Typeface typeface, int style) {
        this.textView = textView;
        this.typeface = typeface;
        this.style = style;
    }

    @Override
    public final void run() {
        this.textView.setTypeface(this.typeface, this.style);
    }
}

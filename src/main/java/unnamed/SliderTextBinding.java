package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of fragment_slider_text (SliderTextFragment): the block, its content area, the
 * coloured header that shows the slide (and is tapped), the row of dots and the slide's text.
 */
public final class SliderTextBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout content;
    public final ConstraintLayout header;
    public final LinearLayout indicators;
    public final TextView label;
    public final int kind;

    public SliderTextBinding(ConstraintLayout root, ConstraintLayout content, ConstraintLayout header, LinearLayout indicators, TextView label, int kind) {
        this.root = root;
        this.content = content;
        this.header = header;
        this.indicators = indicators;
        this.label = label;
        this.kind = kind;
    }
}

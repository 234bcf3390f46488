package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of fragment_thanks: the root, the "next" button, the layout around it, the
 * content layout and the goodbye message. layout is the number the merged binding class gave
 * this layout (10); nothing reads it.
 */
public final class ThanksBinding {

    public final LinearLayout root;
    public final Button nextButton;
    public final LinearLayout buttonLayout;
    public final LinearLayout contentLayout;
    public final TextView messageText;
    public final int layout;

    public ThanksBinding(LinearLayout root, Button nextButton, LinearLayout buttonLayout, LinearLayout contentLayout,
                         TextView messageText, int layout) {
        this.root = root;
        this.nextButton = nextButton;
        this.buttonLayout = buttonLayout;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
        this.layout = layout;
    }
}

/*
 * Inflates the tooltip bubble layout into this frame and keeps its top pointer, bottom pointer,
 * body frame and close button so callers can show, hide or position them.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cyvabex.ck.R;

public final class TooltipBubbleView extends FrameLayout {
    public final View bodyFrame;
    public final ImageView bottomPointer;
    public final ImageView closeButton;
    public final ImageView topPointer;

    public TooltipBubbleView(Context context) {
        super(context);
        // Passing this as the root attaches the layout's views as children, which is why the
        // findViewById calls below, made on this view, can find them.
        LayoutInflater.from(context).inflate(R.layout.com_facebook_tooltip_bubble, this);
        View findViewById = findViewById(R.id.com_facebook_tooltip_bubble_view_top_pointer);
        // Calling getClass on a null result throws NullPointerException during construction if an
        // id is missing from the layout. The same check is repeated for each view below.
        findViewById.getClass();
        this.topPointer = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.com_facebook_tooltip_bubble_view_bottom_pointer);
        findViewById2.getClass();
        this.bottomPointer = (ImageView) findViewById2;
        View findViewById3 = findViewById(R.id.com_facebook_body_frame);
        findViewById3.getClass();
        this.bodyFrame = findViewById3;
        View findViewById4 = findViewById(R.id.com_facebook_button_xout);
        findViewById4.getClass();
        this.closeButton = (ImageView) findViewById4;
    }
}

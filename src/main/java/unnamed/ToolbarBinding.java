package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvabex.ck.R;

/**
 * The views of the screens' top bar (layout_toolbar, included as R.id.toolbar): the back button,
 * the title and the subtitle under it (the checkout steps show where they come from there).
 */
public final class ToolbarBinding {

    public final View root;
    public final ImageView backButton;
    public final TextView title;
    public final TextView subtitle;

    public ToolbarBinding(View root, ImageView backButton, TextView title, TextView subtitle) {
        this.root = root;
        this.backButton = backButton;
        this.title = title;
        this.subtitle = subtitle;
    }

    public static ToolbarBinding bind(View root) {
        ImageView backButton = root.findViewById(R.id.toolbar_back);
        TextView title = root.findViewById(R.id.toolbar_title);
        TextView subtitle = root.findViewById(R.id.toolbar_subtitle);
        if (backButton == null || title == null || subtitle == null) {
            ErrorUtils.raise("Missing required view with ID: ".concat(root.getResources().getResourceName(
                    backButton == null ? R.id.toolbar_back : title == null ? R.id.toolbar_title : R.id.toolbar_subtitle)));
            return null;
        }
        return new ToolbarBinding(root, backButton, title, subtitle);
    }
}

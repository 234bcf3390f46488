package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

/**
 * Small view helpers the compiler moved out of the screens.
 */
public final class Types {

    private Types() {
    }

    /** Shows the drawable resource id (resolved with theme, which may be null) in view. */
    public static void applyDrawable(Context context, int id, Resources.Theme theme, ImageView view) {
        view.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), id, theme));
    }
}

package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Small text and view helpers that R8 outlined from many screens: joining the pieces of a URL or
 * path, matching a product's variation field by name, and setting a resource colour or drawable on
 * a view.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /** Appends base and path to builder and returns the whole text (the tracked page's URL). */
    public static String buildUrl(StringBuilder builder, String base, String path) {
        builder.append(base);
        builder.append(path);
        return builder.toString();
    }

    /** before + text + after, for example ("/", "mujer", "/") gives "/mujer/". */
    public static String surround(String before, String text, String after) {
        return before + text + after;
    }

    /** True when the variation field is the one named, in any case ("COLOR", "TALLA ROPA"...). */
    public static boolean isSpecNamed(SkuSpecification spec, String name) {
        return spec.getField() != null && name.equalsIgnoreCase(spec.getField().getName());
    }

    /** Sets the colour resource colorId as the text colour of view. */
    public static void applyTextColor(Context context, int colorId, TextView view) {
        view.setTextColor(context.getResources().getColor(colorId, context.getTheme()));
    }

    /** Shows the drawable resource drawableId in view, resolved with theme (null for none). */
    public static void setDrawable(Context context, int drawableId, Resources.Theme theme, ImageView view) {
        view.setImageDrawable(context.getResources().getDrawable(drawableId, theme));
    }
}

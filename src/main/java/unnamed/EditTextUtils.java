package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

/**
 * Small helpers that R8 gathered in one class: the checks of the form fields' text (the forms'
 * validation before a request is sent), the inflation of a list row into its parent (the
 * adapters' onCreateViewHolder) and the joining of text (request URLs, error messages).
 */
public final class EditTextUtils {

    private EditTextUtils() {
    }

    /** True when the field has no text or only blanks, as a required field must not. */
    public static boolean isEmpty(EditText field) {
        return field.getText() == null || field.getText().toString().trim().isEmpty();
    }

    /** True when the field holds something other than blanks. */
    public static boolean hasText(EditText field) {
        return !isEmpty(field);
    }

    /** Inflates layout with parent's context, for root (attached to it when attach is true). */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    /**
     * Paints view with the colour resource colorId of the fragment's resources, resolved with theme
     * (null for none): the checkout marks the delivery cards that are not chosen this way.
     */
    public static void setBackgroundColor(Fragment fragment, int colorId, Resources.Theme theme, View view) {
        view.setBackgroundColor(fragment.getResources().getColor(colorId, theme));
    }

    /** The parts one after another ("null" for a null part, as string concatenation gives). */
    public static String join(String... parts) {
        StringBuilder joined = new StringBuilder();
        for (String part : parts) {
            joined.append(part);
        }
        return joined.toString();
    }
}

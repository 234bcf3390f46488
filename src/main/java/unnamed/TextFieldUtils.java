package unnamed;

import android.widget.TextView;

/**
 * Checks the contact and login forms run on their fields.
 */
public final class TextFieldUtils {

    private TextFieldUtils() {
    }

    /** True when the field is null, has no text, or only spaces. */
    public static boolean isEmpty(TextView field) {
        return field == null || field.getText() == null || field.getText().toString().trim().isEmpty();
    }
}

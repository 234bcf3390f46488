package unnamed;

import android.text.InputFilter;

/**
 * Input filters of the form fields (profile, address, fiscal data, sign-up, access code).
 */
public final class InputFilterUtils {

    private InputFilterUtils() {
    }

    /** The filters for a field that takes at most max characters, to pass to setFilters. */
    public static InputFilter[] maxLength(int max) {
        return new InputFilter[]{new InputFilter.LengthFilter(max)};
    }
}

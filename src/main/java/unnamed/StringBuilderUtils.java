package unnamed;

/**
 * Outlined string building that R8 split out of its callers: create gives a builder that holds
 * prefix, value and suffix in that order ("Invalid index 3, size is "), for the caller to finish.
 */
public final class StringBuilderUtils {

    private StringBuilderUtils() {
    }

    public static StringBuilder create(String prefix, String suffix, int value) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }
}

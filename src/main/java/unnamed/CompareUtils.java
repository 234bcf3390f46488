package unnamed;

/**
 * Outlined comparison that the Kotlin compiler calls for compareTo on two ints: negative, zero or
 * positive as a is below, equal to or above b.
 */
public final class CompareUtils {

    private CompareUtils() {
    }

    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }
}

package unnamed;

/** Null-safe equality, as the push service compares tokens (two nulls are equal). */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}

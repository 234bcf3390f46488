package unnamed;

import java.util.List;

public abstract class Preconditions {
    /**
     * A null message falls back to a default text. ErrorUtils.raise throws it as a
     * NullPointerException.
     */
    public static void requireNonNull(String message, Object obj) {
        if (obj == null) {
            ErrorUtils.raise(message == null ? "Argument must not be null!" : message);
        }
    }

    /**
     * Throws NullPointerException for a null reference (ActionRunnable kind 9's account result).
     */
    public static void requireNonNull(Object obj) {
        requireNonNull(null, obj);
    }

    /**
     * list itself must not be null.
     */
    public static void requireNonEmpty(String message, List list) {
        if (list.size() == 0) {
            ErrorUtils.fail(message);
        }
    }
}

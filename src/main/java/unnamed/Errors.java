package unnamed;

/**
 * Throw helper of the ViewModel lookups (R8 moved the throw out of the callers).
 */
public final class Errors {

    private Errors() {
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Rethrows a checked exception unchecked (JsonStringifiable.toString, whose writer cannot fail).
     */
    public static void unchecked(Throwable cause) {
        throw new RuntimeException(cause);
    }
}

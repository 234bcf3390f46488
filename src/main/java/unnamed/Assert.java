package unnamed;

/**
 * Argument checks: checkArgument throws an IllegalArgumentException when the condition is false.
 */
public final class Assert {

    private Assert() {
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}

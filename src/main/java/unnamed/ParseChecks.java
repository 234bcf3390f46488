package unnamed;

/**
 * Checks on data being parsed: a false condition means malformed input and throws with the given
 * message.
 */
public final class ParseChecks {
    private ParseChecks() {
    }

    public static void require(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}

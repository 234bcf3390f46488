package unnamed;

/**
 * Checks a value is not null, throwing a NullPointerException when it is.
 */
public final class Guards {

    private Guards() {
    }

    public static Object notNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}

package unnamed;

/**
 * Checks a provided value is not null, as a dependency graph requires of its providers.
 */
public final class Nulls {

    private Nulls() {
    }

    public static Object check(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}

package unnamed;

/**
 * Makes futures that are already settled.
 */
public final class FutureFactory {

    private FutureFactory() {
    }

    public static FutureResult immediate(Object value) {
        return new FutureResult(value, null);
    }
}

package unnamed;

/**
 * The outlined throw R8 split out of the fragments' view binding: a layout without a view the
 * binding needs.
 */
public final class ErrorHelper {

    private ErrorHelper() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}

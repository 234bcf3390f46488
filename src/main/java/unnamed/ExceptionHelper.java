package unnamed;

/**
 * The outlined throw R8 split out of the delivery step's view binding: a layout without a view the
 * binding needs.
 */
public final class ExceptionHelper {

    private ExceptionHelper() {
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }
}

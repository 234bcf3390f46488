package unnamed;

import java.util.NoSuchElementException;

/**
 * Outlined throws that R8 split out of their callers: fail for an argument the caller can't take
 * (a ViewModel class without a qualified name, text that isn't hexadecimal, keylines that don't
 * line up), raise for something that must be there and isn't (a view the binding needs, a null
 * argument), and the index and iterator checks of the small collections.
 */
public final class ErrorUtils {

    private ErrorUtils() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void raise(String message) {
        throw new NullPointerException(message);
    }

    /** message already holds "Invalid index i, size is "; the size completes it. */
    public static void indexOutOfBounds(int size, StringBuilder message) {
        message.append(size);
        throw new IndexOutOfBoundsException(message.toString());
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }
}

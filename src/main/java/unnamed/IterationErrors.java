package unnamed;

import java.util.NoSuchElementException;

/**
 * Outlined throw of the iterators (R8 moved it out of next()): nothing is left to iterate.
 */
public final class IterationErrors {

    private IterationErrors() {
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }
}

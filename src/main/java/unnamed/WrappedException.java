/*
 * Checked exception that only wraps a cause; defaultCode is a constant zero.
 */
package unnamed;

public final class WrappedException extends Exception {

    public static final int defaultCode = 0;

    public WrappedException(Throwable th) {
        super(th);
    }
}

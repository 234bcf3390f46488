/*
 * Checked exception that carries either a message or a wrapped cause.
 */
package unnamed;

public final class ModuleException extends Exception {
    public ModuleException() {
    }

    public ModuleException(String message) {
        super(message);
    }

    public ModuleException(Throwable th) {
        super(th);
    }
}

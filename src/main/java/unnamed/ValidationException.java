/*
 * A BaseException subtype with an empty constructor and a message constructor, and
 * serialVersionUID fixed at 1.
 */
package unnamed;

public final class ValidationException extends BaseException {
    public static final long serialVersionUID = 1L;

    public ValidationException() {
    }

    public ValidationException(String str) {
        super(str);
    }
}

/*
 * Wraps another exception as an IOException and carries an integer error code with it.
 */
package unnamed;

import java.io.IOException;

public final class CodedIOException extends IOException {

    public final int errorCode;

    public CodedIOException(int errorCode, Exception cause) {
        super(cause);
        this.errorCode = errorCode;
    }
}

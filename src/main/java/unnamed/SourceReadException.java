package unnamed;

import java.io.IOException;

/**
 * Reading from an open ByteSource failed.
 */
public class SourceReadException extends IOException {
    public SourceReadException(String message, Throwable cause) {
        super(message, cause);
    }
}

package unnamed;

import java.io.IOException;

/**
 * A ByteSource could not be opened for a request.
 */
public class SourceException extends IOException {
    public SourceException(String message, Throwable cause) {
        super(message, cause);
    }
}

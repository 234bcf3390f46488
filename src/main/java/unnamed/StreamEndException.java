package unnamed;

import java.io.IOException;

/**
 * A ByteReader reached the end of its bytes before the value it was reading.
 */
public final class StreamEndException extends IOException {

    public StreamEndException() {
        super("Unexpectedly reached end of a file");
    }
}

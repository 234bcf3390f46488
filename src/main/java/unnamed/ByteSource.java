package unnamed;

import java.io.EOFException;
import java.io.IOException;

/**
 * A source of bytes that is opened for one SourceRequest, read in chunks and closed
 * (GuardedInputStream reads one as an InputStream). read returns -1 at the end; skip reads and
 * drops bytes of an open source (SkipTask, for a stream's data that nobody takes).
 */
public interface ByteSource {
    void open(SourceRequest request) throws SourceException;

    int read(byte[] buffer, int offset, int length) throws SourceReadException;

    void close();

    /** Reads count bytes and drops them; EOFException if the source ends first. */
    default void skip(long count) throws IOException {
        byte[] scratch = new byte[8192];
        while (count > 0) {
            int read = read(scratch, 0, (int) Math.min(scratch.length, count));
            if (read == -1) {
                throw new EOFException();
            }
            count -= read;
        }
    }
}

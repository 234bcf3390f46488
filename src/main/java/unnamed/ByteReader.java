package unnamed;

import java.io.IOException;

/**
 * Reads big-endian values from a byte source (a stream or a buffer); reading past the end throws
 * StreamEndException, and readBytes and skip return how many bytes they actually took.
 */
public interface ByteReader {

    int readUInt16() throws IOException;

    short readUInt8() throws IOException;

    int readBytes(int length, byte[] buffer) throws IOException;

    long skip(long count) throws IOException;
}

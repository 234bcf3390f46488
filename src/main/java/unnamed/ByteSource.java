package unnamed;

/**
 * A source of bytes that is opened for one SourceRequest, read in chunks and closed
 * (GuardedInputStream reads one as an InputStream). read returns -1 at the end.
 */
public interface ByteSource {
    void open(SourceRequest request) throws SourceException;

    int read(byte[] buffer, int offset, int length) throws SourceReadException;

    void close();
}

package unnamed;

import java.io.IOException;

/**
 * The writer of an HTTP/2 session's frames as SkipTask uses it: resetStream ends a stream with an
 * error code (9: cancelled).
 */
public interface Http2Writer {

    void resetStream(int streamId, int errorCode) throws IOException;
}

package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * An HTTP/2 connection of the HTTP client as SkipTask uses it: what it does with pushed streams,
 * its frame writer, and the ids of the pushed streams still being handled (guarded by the
 * session's lock).
 */
public final class Http2Session {

    public final PushHandler pushHandler;
    public final Http2Writer writer;
    public final Set<Integer> pendingStreams = new LinkedHashSet<>();

    public Http2Session(PushHandler pushHandler, Http2Writer writer) {
        this.pushHandler = pushHandler;
        this.writer = writer;
    }
}

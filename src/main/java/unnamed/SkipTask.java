/*
 * Queue task that skips skipCount bytes of the source, sends a reset for the stream through the
 * session's writer, and removes the stream id from the session's pending streams while holding the
 * session's lock. An IOException from skip or reset stops the remaining steps. It returns -1
 * whether it finishes or fails.
 */
package unnamed;

import java.io.IOException;

/** Discards the given number of bytes of a stream's data and cancels that stream. */
public final class SkipTask extends QueueTask {
    public final Http2Session owner;
    public final int skipCount;
    public final ByteSource source;
    public final int streamId;

    public SkipTask(String str, Http2Session session, int i, ByteSource byteSource, int i2, boolean z) {
        super(str, true);
        this.owner = session;
        this.streamId = i;
        this.source = byteSource;
        this.skipCount = i2;
    }

    @Override
    public final long runOnce() {
        try {
            PushHandler pushHandler = this.owner.pushHandler;
            ByteSource byteSource = this.source;
            int i = this.skipCount;
            pushHandler.getClass();
            byteSource.skip(i);
            this.owner.writer.resetStream(this.streamId, 9);
            synchronized (this.owner) {
                this.owner.pendingStreams.remove(this.streamId);
            }
            return -1L;
        } catch (IOException ignored) {
            return -1L;
        }
    }
}

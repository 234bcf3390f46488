package unnamed;

import android.net.Uri;

/**
 * What to read from a ByteSource: where, from which byte and how many (-1: to the end).
 */
public final class SourceRequest {
    public final Uri uri;
    public final long position;
    public final long length;

    public SourceRequest(Uri uri, long position, long length) {
        this.uri = uri;
        this.position = position;
        this.length = length;
    }
}

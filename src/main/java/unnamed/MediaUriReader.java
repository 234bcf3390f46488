package unnamed;

import android.media.MediaDescription;
import android.net.Uri;

/**
 * Reads the media URI of a platform MediaDescription (API 23 and later).
 */
public final class MediaUriReader {
    private MediaUriReader() {
    }

    public static Uri getMediaUri(MediaDescription description) {
        return description.getMediaUri();
    }
}

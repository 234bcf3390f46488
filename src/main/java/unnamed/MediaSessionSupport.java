package unnamed;

/**
 * Anchor of the media session support code: its class loader is the one given to bundles that
 * carry media descriptions, so their parcelled values can be read back.
 */
public final class MediaSessionSupport {
    public static final String EXTRA_MEDIA_URI = "android.support.v4.media.description.MEDIA_URI";
    public static final String EXTRA_NULL_BUNDLE_FLAG = "android.support.v4.media.description.NULL_BUNDLE_FLAG";

    private MediaSessionSupport() {
    }
}

package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * A content provider's key-value table: the resolver and uri it is read through, and the two
 * columns (key, value) ObfuscatedHolder.queryProviderMap reads into a map.
 */
public final class ContentHolder {

    public static final String[] PROJECTION = {"key", "value"};

    public final ContentResolver resolver;
    public final Uri uri;

    public ContentHolder(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }
}

package unnamed;

import android.net.Uri;
import android.os.Bundle;

import com.facebook.internal.Utility;

/**
 * Builds an https uri of an authority and a path with the bundle's values as query parameters,
 * through the login SDK's own helper.
 */
public final class UriBuilder {

    private UriBuilder() {
    }

    public static Uri build(String authority, String path, Bundle parameters) {
        return Utility.buildUri(authority, path, parameters);
    }
}

package unnamed;

import android.net.Uri;

/**
 * Makes the fetcher that opens the data behind a uri.
 */
public interface FetcherFactory {
    ResourceFetcher createFetcher(Uri uri);
}

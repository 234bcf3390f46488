package unnamed;

import android.net.Uri;

/**
 * Loads local uris (file, content and android.resource) through the fetchers its factory makes.
 */
public final class UriDataLoader implements DataLoader {
    public final FetcherFactory factory;

    public UriDataLoader(FetcherFactory factory) {
        this.factory = factory;
    }

    public boolean handles(Uri uri) {
        String scheme = uri.getScheme();
        return "file".equals(scheme) || "content".equals(scheme) || "android.resource".equals(scheme);
    }

    public ResourceFetcher fetcherFor(Uri uri) {
        return factory.createFetcher(uri);
    }
}

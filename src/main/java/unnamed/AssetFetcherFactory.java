package unnamed;

import android.content.res.AssetManager;

/**
 * Builds the fetcher that opens one asset path.
 */
public interface AssetFetcherFactory {

    ResourceFetcher buildFetcher(AssetManager assetManager, String path);
}

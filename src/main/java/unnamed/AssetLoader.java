package unnamed;

import android.content.res.AssetManager;

/**
 * Loads data from the app's assets: the fetcher factory builds the fetcher that opens one asset
 * path. The kind is the caller's.
 */
public final class AssetLoader extends ResourceLoader {

    public final int kind;
    public final AssetManager assets;
    public final AssetFetcherFactory factory;

    public AssetLoader(int kind, AssetManager assets, AssetFetcherFactory factory) {
        this.kind = kind;
        this.assets = assets;
        this.factory = factory;
    }

    public ResourceFetcher fetcherFor(String path) {
        return factory.buildFetcher(assets, path);
    }
}

/*
 * Opens the asset at path through the asset manager and keeps the stream so that cleanup can close
 * it. Each open replaces the kept stream, so only the latest one is closed.
 */
package unnamed;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens one asset path of the app as a stream; cleanup closes the last stream opened.
 */
public final class AssetStreamFetcher implements ResourceFetcher {

    public final AssetManager assets;
    public final String path;
    public final int kind;
    private InputStream stream;

    public AssetStreamFetcher(AssetManager assets, String path, int kind) {
        this.assets = assets;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public InputStream open() throws IOException {
        stream = assets.open(path);
        return stream;
    }

    @Override
    public void cleanup() {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
            // Cleared after closing, so a second cleanup does nothing. A failure to close is
            // ignored.
            stream = null;
        }
    }
}

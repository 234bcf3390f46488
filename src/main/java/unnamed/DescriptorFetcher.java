package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a content uri through the content resolver as an asset file descriptor and reads it as a
 * stream; cleanup closes the descriptor. kind is the caller's (1 for asset file descriptors).
 */
public final class DescriptorFetcher implements ResourceFetcher {
    public final ContentResolver resolver;
    public final Uri uri;
    public final int kind;
    private AssetFileDescriptor descriptor;

    public DescriptorFetcher(ContentResolver resolver, Uri uri, int kind) {
        this.resolver = resolver;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public InputStream open() throws IOException {
        descriptor = resolver.openAssetFileDescriptor(uri, "r");
        if (descriptor == null) {
            throw new FileNotFoundException("FileDescriptor is null for: " + uri);
        }
        return descriptor.createInputStream();
    }

    @Override
    public void cleanup() {
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
                // Nothing more can be done with a descriptor that fails to close.
            }
            descriptor = null;
        }
    }
}

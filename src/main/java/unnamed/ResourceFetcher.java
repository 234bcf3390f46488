package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the data of one resource (an asset, a uri) as a stream, and closes it when done.
 */
public interface ResourceFetcher {

    InputStream open() throws IOException;

    default void cleanup() {
    }
}

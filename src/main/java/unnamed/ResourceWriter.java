package unnamed;

import com.bumptech.glide.load.Options;

/**
 * Writes a decoded resource to the disk cache; its encode strategy, for the options, is 1 to keep
 * the source's data, 2 the transformed resource, 3 nothing.
 */
public interface ResourceWriter {

    int getEncodeStrategy(Options options);
}

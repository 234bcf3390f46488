package unnamed;

import android.util.Size;

/**
 * Puts a use case's settings, for the chosen resolution, into the builder of its camera session.
 */
public interface OptionUnpacker {

    void unpack(Size resolution, UseCaseSettings settings, ImageCaptureBuilder builder);
}

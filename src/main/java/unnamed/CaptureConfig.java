package unnamed;

import java.util.List;
import java.util.Map;

/**
 * The settings of a camera session's repeating capture request: the surfaces it draws into and
 * its options.
 */
public final class CaptureConfig {

    public final List<SurfaceHandle> surfaces;
    public final Map<Object, Object> options;

    public CaptureConfig(List<SurfaceHandle> surfaces, Map<Object, Object> options) {
        this.surfaces = surfaces;
        this.options = options;
    }
}

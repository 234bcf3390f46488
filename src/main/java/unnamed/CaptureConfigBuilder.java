package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The builder of a camera session's CaptureConfig: the surfaces the request draws into, and its
 * options (addOptions takes over all of them; a later value of an option replaces an earlier one).
 */
public final class CaptureConfigBuilder {

    public final List<SurfaceHandle> surfaces = new ArrayList<>();
    private final Map<Object, Object> options = new LinkedHashMap<>();

    public void addOptions(ConfigOptions added) {
        options.putAll(added.values);
    }

    public CaptureConfig build() {
        return new CaptureConfig(new ArrayList<>(surfaces), new LinkedHashMap<>(options));
    }
}

package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Options of the camera library's capture requests, by option: a capture's builder takes them all
 * over (CaptureConfigBuilder.addOptions).
 */
public final class ConfigOptions {

    public final Map<Object, Object> values = new LinkedHashMap<>();
}

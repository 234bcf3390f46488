package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Builds the push service's request bodies from entries, keeping their order. */
public final class MapUtils {

    private MapUtils() {
    }

    public static Map<String, Object> mapOf(KeyValue... entries) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (KeyValue entry : entries) {
            map.put(entry.key, entry.value);
        }
        return map;
    }
}

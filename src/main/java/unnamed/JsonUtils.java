package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Maps built from JsonPair entries, in the order the pairs come; a later pair with the same key
 * replaces the earlier value.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    public static Map mapOf(JsonPair... pairs) {
        Map map = new LinkedHashMap();
        for (JsonPair pair : pairs) {
            map.put(pair.key, pair.value);
        }
        return map;
    }

    public static Map toMap(Collection pairs) {
        return mapOf((JsonPair[]) pairs.toArray(new JsonPair[0]));
    }
}

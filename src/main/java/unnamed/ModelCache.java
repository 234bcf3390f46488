package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A small least-recently-used cache of loaded models. A size of 0 means the default of 250
 * entries; the flags are the caller's and unused here.
 */
public final class ModelCache {

    public final int maxSize;
    public final byte flags;
    private final LinkedHashMap map;

    public ModelCache(int maxSize, byte flags) {
        this.maxSize = maxSize > 0 ? maxSize : 250;
        this.flags = flags;
        this.map = new LinkedHashMap(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry eldest) {
                return size() > ModelCache.this.maxSize;
            }
        };
    }

    public synchronized Object get(Object key) {
        return map.get(key);
    }

    public synchronized void put(Object key, Object value) {
        map.put(key, value);
    }
}
